/*
 * Drives MainActivity's tiles, drawer and weather permission flow under Robolectric. Each test
 * gets a fresh activity, set up and idled in the field initializer. next() takes the class name of
 * the next started activity off the shadow's queue, or gives null if nothing started. Permission
 * results are dispatched by hand to onRequestPermissionsResult, and dialogs are read back through
 * ShadowDialog.
 */
package com.jalvalix.map.compass.digital.weather

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.jalvalix.map.compass.digital.weather.activities.AnalogCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.DigitalCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.MainActivity
import com.jalvalix.map.compass.digital.weather.activities.MapCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.QiblaDirectionActivity
import com.jalvalix.map.compass.digital.weather.activities.WeatherForecastActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val content = activity.binding.content

    private fun next(): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun tilesOpenTheirScreensWithAnInterstitialOnEverySecondTap() {
        grantLocation()
        // Location is granted first, so the weather tile later opens its screen without asking.
        content.analogCompass.performClick()
        assertEquals(AnalogCompassActivity::class.java.name, next())

        content.digitalCompass.performClick()
        // The second tap waits on a ProgressDialog for the interstitial, and nothing is started
        // until idle() lets the ad show; the target screen opens after it.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertNull(next())
        idle()
        assertEquals(1, adsShown("Interstitial ad"))
        assertEquals(DigitalCompassActivity::class.java.name, next())

        idle() // the dismissed ad reloads
        // Each tap is followed by idle(), so any interstitial in between has finished before
        // next() reads the queue.
        val opened = listOf(content.mapCompass, content.weather, content.qibla).map { it.performClick(); idle(); next() }
        assertEquals(listOf(MapCompassActivity::class.java.name, WeatherForecastActivity::class.java.name, QiblaDirectionActivity::class.java.name), opened)
    }

    @Test
    fun drawerItemsAndBanner() {
        val banner = content.bannerContainer
        assertTrue(banner.getChildAt(0) is AdView)
        content.btnMenu.performClick()
        idle()
        // computeScroll advances the open animation by one frame, enough for the drawer to count
        // as visible.
        activity.binding.drawer.computeScroll() // a frame of the open animation
        assertTrue(activity.binding.drawer.isDrawerVisible(GravityCompat.START))
        // While the drawer shows, the banner is hidden but keeps its layout space: INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, banner.visibility)
        // Opening then closing without animation reaches the closed state at once, which must
        // bring the banner back.
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        assertEquals(View.VISIBLE, banner.visibility)

        activity.binding.navPrivacy.performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://apps.example/2021/05/privacy-policy.html", privacy.dataString)

        activity.binding.navShare.performClick()
        // Share starts a chooser; the text/plain send intent sits in its EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + activity.packageName))

        activity.binding.navExit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weatherWithoutPermissionAsksAndAGrantOpensTheForecast() {
        content.weather.performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(LocationHelper.REQUEST_CODE, request.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // -1 is PERMISSION_DENIED for both permissions, and nothing may open.
        activity.onRequestPermissionsResult(LocationHelper.REQUEST_CODE, request.requestedPermissions, intArrayOf(-1, -1))
        assertNull(next())
        grantLocation()
        // With the grant in place and both results 0, PERMISSION_GRANTED, the forecast screen
        // opens.
        activity.onRequestPermissionsResult(LocationHelper.REQUEST_CODE, request.requestedPermissions, intArrayOf(0, 0))
        assertEquals(WeatherForecastActivity::class.java.name, next())
    }

    @Test
    fun weatherRationaleDialogLeadsToAppSettings() {
        // With a rationale due for fine location, the tap shows the explanation dialog instead of
        // requesting the permission.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        content.weather.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as PermissionsRequiredDialog
        val text = { id: Int -> dialog.findViewById<TextView>(id).text.toString() }
        assertEquals(activity.getString(R.string.message_permissions_required_for_weather_data), text(R.id.message))
        assertEquals(activity.getString(R.string.location), text(R.id.permissionTitle))
        assertEquals(activity.getString(R.string.used_to_get_device_location), text(R.id.permissionDesc))
        assertNull(shadowOf(activity).lastRequestedPermission)

        // The dialog's buttons only call its listener, so the dismissal seen here comes from
        // MainActivity's handling.
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertTrue(!dialog.isShowing && next() == null)

        content.weather.performClick()
        idle()
        val second = ShadowDialog.getLatestDialog() as PermissionsRequiredDialog
        // The second tap shows a new dialog. Its settings button must open this app's details page
        // in system settings and dismiss the dialog.
        second.findViewById<View>(R.id.settings).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        assertTrue(!second.isShowing)
    }
}
