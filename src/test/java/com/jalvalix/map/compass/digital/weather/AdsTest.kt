/*
 * Checks the two interstitial helpers under Robolectric: every show request must end in exactly
 * one call of the callback passed in, whether an ad is shown or not. closed counts those calls and
 * adsShown reports how many interstitials were displayed. A ProgressDialog on screen while closed
 * has not moved marks a request that is waiting on an ad.
 */
package com.jalvalix.map.compass.digital.weather

import android.app.Activity
import android.app.ProgressDialog
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperForSplash
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var closed = 0

    @Test
    fun interstitialShowsOnEverySecondTapOnceLoadedAndAlwaysReleasesTheCaller() {
        InterstitialHelperNew.showAd(activity) { closed++ } // nothing loaded: straight on
        assertEquals(1, closed)

        InterstitialHelperNew.init()
        idle()
        InterstitialHelperNew.showAd(activity) { closed++ }
        assertEquals(2, closed)
        // With an ad loaded, this second request shows the ProgressDialog and holds back the
        // callback; only after idle() does one interstitial appear and closed reach 3.
        InterstitialHelperNew.showAd(activity) { closed++ }
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertEquals(2, closed)
        idle()
        assertEquals(listOf(1, 3), listOf(adsShown("Interstitial ad"), closed))

        idle() // reloaded after the dismissal
        InterstitialHelperNew.increaseAdCounter() // 0 -> 1
        InterstitialHelperNew.increaseAdCounter() // 2 folds back to 1
        InterstitialHelperNew.showAd(activity) { closed++ }
        idle()
        assertEquals(listOf(2, 4), listOf(adsShown("Interstitial ad"), closed))
    }

    @Test
    fun splashInterstitialReleasesItsCallerOnEveryPath() {
        // With nothing loaded, the callback runs before showAdSplash returns.
        InterstitialHelperForSplash.showAdSplash(activity) { closed++ }
        assertEquals(1, closed)

        InterstitialHelperForSplash.SplashInit()
        idle()
        InterstitialHelperForSplash.showAdSplash(activity) { closed++ }
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        idle()
        assertEquals(listOf(1, 2), listOf(adsShown("Interstitial ad"), closed))
        InterstitialHelperForSplash.showAdSplash(activity) { closed++ } // used up: straight on
        assertEquals(3, closed)
    }
}
