/*
 * Runs a qibla compass screen where rotation readings from SensorListener turn three compass
 * views, and location fixes from LocationHelper set the compass's current coordinates, a
 * degrees-minutes-seconds text and a reverse-geocoded address. onReady does all the setup: it
 * looks up the magnetic sensor, registers the settings-resolution launcher, builds the views and
 * the banner, then starts location directly, through the location settings dialog, or through a
 * permission request. Location is started from three places (onReady, the launcher's OK result and
 * onRequestPermissionsResult), and each one builds a new LocationHelper with this activity as its
 * listener. Sensor listening runs between onStart and onStop.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate

import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.compass.sensors.SensorListener
import com.jalvalix.map.compass.digital.weather.databinding.ActivityQiblaDirectionBinding
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.util.Locale
import kotlin.math.min

class QiblaDirectionActivity : BaseActivity<ActivityQiblaDirectionBinding>(),
    SensorListener.OnValueChangedListener, LocationHelper.LocationDataChangeListener {

    private lateinit var mSensorManager: SensorManager
    /**
     * Null when the device has no magnetic field sensor, and in that case no SensorListener is
     * created.
     */
    private var mMagneticSensor: Sensor? = null
    /**
     * Stays null without a magnetic sensor, so the null-checked calls in onStart and onStop then
     * do nothing.
     */
    private var mSensorListener: SensorListener? = null
    /**
     * Used to check whether the GPS provider in particular is on before location is started.
     */
    private lateinit var manager: LocationManager
    /**
     * Assigned only once permission is granted and either GPS is on or the settings dialog
     * returned OK, and reading this lateinit before that throws.
     */
    private lateinit var mLocationHelper: LocationHelper
    /**
     * Registered in onReady so createLocationRequest can launch the settings resolution dialog
     * through it.
     */
    private lateinit var registration: ActivityResultLauncher<IntentSenderRequest>

    override fun getResId(): Int = R.layout.activity_qibla_direction


    override fun onReady() {
        manager = context.getSystemService(LOCATION_SERVICE) as LocationManager
        mSensorManager = context.getSystemService(SENSOR_SERVICE) as SensorManager
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // The callback starts location only when the user accepts the settings change with
        // RESULT_OK, so a cancel leaves location off until the coordinates are tapped.
        registration = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                mLocationHelper = LocationHelper(this).apply {
                    setLocationValueListener(this@QiblaDirectionActivity)
                }
                mLocationHelper.onCreate()
            }
        }

        // Without a magnetic sensor the screen still builds and tracks location, but nothing
        // drives the compass rotation.
        if (mMagneticSensor != null) {
            mSensorListener = SensorListener(context)
            mSensorListener!!.setOnValueChangedListener(this)
        } else {
            // no sensor available
            showNoSensorDialog()
        }

        initViews(binding)

        BannerAds()

        // A granted permission starts location now. If the system wants a rationale shown, an
        // explanation dialog appears instead. Otherwise the system prompt is shown and its answer
        // arrives in onRequestPermissionsResult.
        if (LocationHelper.permissionGranted(context)) {
            // Only GPS_PROVIDER is checked, so a device with just network location enabled still
            // goes through the settings request.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                createLocationRequest()
            } else {
                mLocationHelper = LocationHelper(this).apply {
                    setLocationValueListener(this@QiblaDirectionActivity)
                }
                mLocationHelper.onCreate()
            }

        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRequiredDialog()
        } else {
            LocationHelper.requestPermission(activity)
        }
    }

    private fun showPermissionRequiredDialog() {
        // Positive opens this app's system details page, built from packageName, so the user can
        // grant location there by hand, and both buttons close the dialog.
        PermissionsRequiredDialog(
            context,
            getString(R.string.message_permissions_required_for_location_data),
            getString(R.string.location),
            getString(R.string.used_to_get_device_location),
            R.drawable.ic_location,
            object : PermissionsRequiredDialog.OnButtonClickListener {
                override fun onPositive(dialog: PermissionsRequiredDialog) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    })
                    dialog.dismiss()
                }

                override fun onNegative(dialog: PermissionsRequiredDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    private fun initViews(binding: ActivityQiblaDirectionBinding) {
        binding.address.isSelected = true

        binding.compass.setCompassImageResource(R.drawable.compass_qibla)
        binding.degreeOnCompass.setOnCompass(true)
        binding.degreeOnCompass.setColorResId(R.color.colorTextBlack)


        // The stored THEME value 1 means light and is the default, while 2 means dark, and the
        // button shows the icon of the theme it would switch to.
        val preferences = PreferenceHelper.defaultPrefs(context)
        val theme = preferences.getInt("THEME", 1)
        if (theme == 1) {
            binding.btnTheme.setImageResource(R.drawable.ic_dark_theme)
        } else {
            binding.btnTheme.setImageResource(R.drawable.ic_light_theme)
        }

        binding.btnBack.onClick {
            finish()
        }

        binding.btnTheme.onClick {
            InterstitialHelperNew.increaseAdCounter()
            // The toggle reads the current night mode rather than the stored value, so any mode
            // other than MODE_NIGHT_NO, including follow-system, switches to light and stores 1.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                PreferenceHelper.set(PreferenceHelper.defaultPrefs(context), "THEME", 2)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                PreferenceHelper.set(PreferenceHelper.defaultPrefs(context), "THEME", 1)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }
        }

        // Tapping the coordinates only retries the settings dialog when permission is held and GPS
        // is off, and does nothing in every other case.
        binding.latLng.setOnClickListener {
            if (LocationHelper.permissionGranted(context)) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    createLocationRequest()
                }
            }
        }



    }

    /**
     * Builds a high-accuracy request with a 10000 ms interval only so the settings client can
     * check whether device settings satisfy it, and only failure is handled, so settings that
     * already pass lead to nothing here.
     */
    private fun createLocationRequest() {
        val locationRequest =
            LocationRequest.Builder(10000L).apply {
                setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest.build())
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<*> = client.checkLocationSettings(builder.build())

        // Binding the listener to this activity ties it to the activity's lifecycle, and failures
        // other than ResolvableApiException are ignored.
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    val sendIntentRequest =
                        e.resolution.intentSender.let {
                            // The resolution's intent sender is wrapped for the launcher, whose
                            // result comes back to the callback registered in onReady.
                            IntentSenderRequest.Builder(it).setFillInIntent(Intent()).build()
                        }
                    registration.launch(sendIntentRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    /**
     * The same azimuth, roll and pitch go unchanged to all three views so they stay in step.
     */
    override fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float) {
        binding.compass.sensorValue.setRotation(azimuth, roll, pitch)
        binding.degreeOnCompass.sensorValue.setRotation(azimuth, roll, pitch)
        binding.degree.sensorValue.setRotation(azimuth, roll, pitch)
    }


    override fun onStart() {
        super.onStart()

        mSensorListener?.start()
    }

    override fun onStop() {
        // Stopped before super.onStop so sensors are read only while the screen is visible.
        mSensorListener?.stop()

        super.onStop()
    }


    override fun onLocationDataChanged(location: Location?) {
        // A null location is ignored and leaves the previous texts in place.
        location?.let {
            // Geocoding starts first but finishes later, so the coordinate text below usually
            // appears before the address.
            getAddress(it)
            binding.compass.currentLatLng.latitude = location.latitude
            binding.compass.currentLatLng.longitude = location.longitude

            // Each coordinate is narrowed to Float before formatting, and the text puts longitude
            // before latitude.
            val longitude = Utils.formatDms(location.longitude.toFloat()) + " " + Utils.getDirectionText(location.longitude.toFloat())
            val latitude = Utils.formatDms(location.latitude.toFloat()) + " " + Utils.getDirectionText(location.latitude.toFloat())
            binding.latLng.text = String.format("%s, %s", longitude, latitude)

        }
    }


    private fun getAddress(location: Location) {
        // Uses the default locale so the address lines come back in the device's language.
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // From Android 13 the listener overload of getFromLocation returns its result through
            // a callback, and the blocking form is used on older versions, on a thread of its own.
            // Either way an empty result shows "unknown", set on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                ) { addresses: List<Address> ->
                    runOnUiThread { binding.address.text = addresses.getOrNull(0)?.getAddressLine(0) ?: "unknown" }
                }
            } else Thread {
                try {
                    val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    runOnUiThread { binding.address.text = addresses?.getOrNull(0)?.getAddressLine(0) ?: "unknown" }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A denial does nothing here and is handled the next time onReady runs.
        if (requestCode == LocationHelper.REQUEST_CODE) {
            // Repeats the granted branch of onReady, so permission granted from the prompt starts
            // location the same way.
            if (LocationHelper.permissionGranted(context)) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    createLocationRequest()
                } else {
                    mLocationHelper = LocationHelper(this).apply {
                        setLocationValueListener(this@QiblaDirectionActivity)
                    }
                    mLocationHelper.onCreate()
                }
            }
        }
    }


    /**
     * Called once from onReady, and each further call would add another AdView to
     * banner_container. The ad unit id comes from a string resource and the ad loads at once.
     */
    fun BannerAds() {
        val adContainer = findViewById<FrameLayout>(R.id.banner_container)
        val adSize = adaptiveAdSize
        val adView = AdView(this)
        adView.adUnitId = resources.getString(R.string.BannerAds)
        adView.setAdSize(adSize)
        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private val adaptiveAdSize: AdSize
        get() {
            // Converts the screen width from pixels to dp and caps it at 640: for example, 1080 px
            // at density 2.625 gives 411 dp, and 2560 px at density 2.0 gives 1280, capped to 640.
            val displayMetrics = resources.displayMetrics
            val adWidthPixels = displayMetrics.widthPixels
            val density = displayMetrics.density
            // toInt truncates, so 411.43 dp becomes 411.
            var adWidth = (adWidthPixels / density).toInt()
            adWidth = min(adWidth, 640)
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
}
