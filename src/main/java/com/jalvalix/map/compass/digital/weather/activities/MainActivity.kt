/*
 * Runs the home screen. It loads an adaptive banner, sets up the drawer actions, and opens each
 * compass, weather or qibla screen through InterstitialHelperNew.showAd, whose callback starts the
 * target activity. Opening weather depends on location permission. If granted, the screen opens
 * directly. If a rationale is due, a dialog leads to app settings. Otherwise permission is
 * requested, and onRequestPermissionsResult opens weather once it is granted. The banner hides
 * while the drawer moves and reappears only when the drawer is fully closed.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.databinding.ActivityMainBinding
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.jalvalix.map.compass.digital.weather.utils.startActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun onReady() {
        // Runs before initViews. It looks up the banner container by id rather than through the
        // binding.
        BannerAds()
        binding.initViews()
        // Initialisation is skipped when the helper reports an interstitial already loaded.
        if (!InterstitialHelperNew.isInterstitialLoad) {
            InterstitialHelperNew.init()
        }
    }

    private fun ActivityMainBinding.initViews() {
        navPrivacy.onClick {
            showPrivacy()
            drawer.closeDrawer(GravityCompat.START)
        }
        navShare.onClick {
            shareApp()
            drawer.closeDrawer(GravityCompat.START)
        }
        navExit.onClick {
            // finishAffinity finishes this task's activities. The closeDrawer call after it only
            // affects a screen that is already finishing.
            finishAffinity()
            drawer.closeDrawer(GravityCompat.START)
        }
        content.btnMenu.onClick {
            drawer.openDrawer(GravityCompat.START)
        }
        // Hide the banner while the drawer is moving or open
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                content.bannerContainer.visibility = View.VISIBLE
            }
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                content.bannerContainer.visibility = View.INVISIBLE
            }
        })
        content.analogCompass.onClick {
            // The target starts inside showAd's callback, so navigation happens only when the
            // helper invokes it.
            InterstitialHelperNew.showAd(activity) { startActivity(AnalogCompassActivity::class.java) }
        }

        content.digitalCompass.onClick {
            InterstitialHelperNew.showAd(activity) { startActivity(DigitalCompassActivity::class.java) }

        }
        content.mapCompass.onClick {
            InterstitialHelperNew.showAd(activity) { startActivity(MapCompassActivity::class.java) }
        }
        content.weather.onClick {
            InterstitialHelperNew.showAd(activity) {
                when {
                    // Checks run in order. First, an existing grant opens weather. Next, a due
                    // rationale (after an earlier denial) shows the dialog. Otherwise the system
                    // permission request is made.
                    LocationHelper.permissionGranted(context) -> startActivity(WeatherForecastActivity::class.java)
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        showPermissionRequiredDialog()
                    }
                    else -> LocationHelper.requestPermission(activity)
                }
            }
        }
        content.qibla.onClick {
            InterstitialHelperNew.showAd(activity) { startActivity(QiblaDirectionActivity::class.java) }
        }
    }

    private fun showPermissionRequiredDialog() {
        PermissionsRequiredDialog(
            context = context,
            description = getString(R.string.message_permissions_required_for_weather_data),
            permissionTitle = getString(R.string.location),
            permissionDescription = getString(R.string.used_to_get_device_location),
            icon = R.drawable.ic_location,
            buttonClickListener = object : PermissionsRequiredDialog.OnButtonClickListener {
                override fun onPositive(dialog: PermissionsRequiredDialog) {
                    // Opens this app's details page in system settings, where location can be
                    // granted by hand. The dialog is then dismissed.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                    dialog.dismiss()
                }

                override fun onNegative(dialog: PermissionsRequiredDialog) {
                    dialog.dismiss()
                }
            }
        ).show()
    }

    private fun shareApp() {
        val appPackageName = context.packageName
        // The shared text is a store link built from the package name, with a leading newline.
        val shareBody = "\nhttps://play.google.com/store/apps/details?id=$appPackageName"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        context.startActivity(Intent.createChooser(sharingIntent, "Share"))
    }

    private fun showPrivacy() {
        val uri = "https://apps.example/2021/05/privacy-policy.html".toUri()
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission is re-checked instead of reading grantResults. A denial does nothing
            // here.
            LocationHelper.REQUEST_CODE -> {
                if (LocationHelper.permissionGranted(context))
                    startActivity(WeatherForecastActivity::class.java)
            }
        }
    }

    /**
     * Creates the ad view in code, using the unit id from a string resource and the adaptive size.
     * It adds the view to the container and then requests an ad.
     */
    fun BannerAds() {
        val bannerContainer = findViewById<FrameLayout>(R.id.banner_container)
        val adSize = getAdaptiveAdSize()
        val adView = com.google.android.gms.ads.AdView(this).apply {
            adUnitId = resources.getString(R.string.BannerAds)
            setAdSize(adSize)
        }
        bannerContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
    private fun getAdaptiveAdSize(): AdSize {
        val density = resources.displayMetrics.density
        val adWidthPixels = resources.displayMetrics.widthPixels

        // Converts the screen width to dp and caps it at 640. For example, 1080 px at density
        // 2.625 gives 411. A 2560 px screen at density 2.0 gives 1280, which is capped to 640.
        val adWidth = (adWidthPixels / density).toInt().coerceAtMost(640)

        // Returns the anchored adaptive banner size for the current orientation at that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth
        )
    }

    override fun getResId(): Int = R.layout.activity_main
}
