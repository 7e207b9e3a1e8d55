/*
 * Runs the splash screen: on each resume it gathers ad consent, fades in the icon, then shows a
 * splash interstitial before opening MainActivity and finishing. splash() posts the delayed step
 * through a shared handler and runnable, and onPause removes it, so the handler and runnable must
 * exist before the first pause.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperForSplash
import com.jalvalix.map.compass.digital.weather.GDPConsent.GoogleMobileAdsConsentManager
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.databinding.ActivityStartBinding
import com.jalvalix.map.compass.digital.weather.utils.startActivity

class StartActivity : BaseActivity<ActivityStartBinding>() {
    override fun getResId(): Int = R.layout.activity_start
    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    override fun onReady() {

        handler = Handler(Looper.getMainLooper())

        // A no-op runnable that keeps onPause's removeCallbacks from hitting an uninitialized
        // lateinit field if a pause comes before splash() has run.
        runnable = Runnable { }
    }

    override fun onResume() {
        super.onResume()

        // Starts a splash interstitial load only when none is loaded, so repeated resumes do not
        // reload it.
        if (!InterstitialHelperForSplash.isInterstitialLoad) {
            InterstitialHelperForSplash.SplashInit()
        }
        // Runs on every resume, so returning to this screen gathers consent again and schedules
        // the splash that onPause cancelled.
        GDPRequest()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the delayed splash posted by splash(), so it cannot fire after pause.
        handler.removeCallbacks(runnable)
    }

    fun splash() {

        binding.splashIcon.animate().alpha(1f).setDuration(3000).start()
        // Each call replaces the field, so onPause cancels only the most recently posted runnable.
        runnable = Runnable {
            InterstitialHelperForSplash.showAdSplash(activity) {
                startActivity(MainActivity::class.java)
                finish()
            }
        }
        // The icon fade takes 3000 ms, so the icon stays fully visible for 2000 ms before the ad
        // step begins.
        handler.postDelayed(runnable, 5000)

    }

    fun GDPRequest() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(
            applicationContext
        )
        var initFunctionCalled = true
        // If there is no error and canRequestAds() is false, this callback schedules no splash,
        // and the screen stays until the next resume.
        googleMobileAdsConsentManager?.gatherConsent(this) { consentError ->
            if (consentError != null) {
                Log.w(
                    ContentValues.TAG,
                    String.format("%s: %s", consentError.errorCode, consentError.message)
                )
                // On a consent error splash() runs here, and not again below.
                splash()
            }

            googleMobileAdsConsentManager?.let {
                if (consentError == null && it.canRequestAds()) {
                    if (!initFunctionCalled) {
                        Toast.makeText(this, "", Toast.LENGTH_SHORT)
                            .show()
                    }
                    splash()
                }
                // Rebuilds the options menu so the screen can reflect that privacy options are
                // required.
                if (it.isPrivacyOptionsRequired) {
                    invalidateOptionsMenu()
                }
            }
        }

        if (googleMobileAdsConsentManager?.canRequestAds() == true) {
            if (!initFunctionCalled) {

                splash()
            }
        }
    }


}
