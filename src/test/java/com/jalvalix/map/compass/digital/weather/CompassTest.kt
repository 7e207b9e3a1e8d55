/*
 * Drives the compass screens under Robolectric with native graphics and the FixedGeocoder shadow.
 * Sensor readings are checked against the drawn azimuth and the degree text, location fixes
 * against the coordinate and address texts, and taps against the saved dial and theme choices. The
 * prefs field reads the same default preferences the screens write, so a test can check what a
 * rebuilt activity picks up.
 */
package com.jalvalix.map.compass.digital.weather

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.jalvalix.map.compass.digital.weather.activities.AnalogCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.DigitalCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.FullWeatherReportActivity
import com.jalvalix.map.compass.digital.weather.activities.QiblaDirectionActivity
import com.jalvalix.map.compass.digital.weather.activities.WeatherForecastActivity
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FixedGeocoder::class])
class CompassTest {
    private val prefs = PreferenceHelper.defaultPrefs(app())

    @Test
    fun analogCompassTurnsWithTheSensorsAndShowsTheFix() {
        addSensors()
        grantLocation()
        setGps(true)
        setAddress("10 Downing Street, London")
        val controller = Robolectric.buildActivity(AnalogCompassActivity::class.java).setup()
        val activity = controller.get()
        sendReadings(30f, 0f) // north lies along the phone's right edge: it faces west
        // The azimuth checks here and in the next test fit atan2(-x, y) in degrees, wrapped into
        // 0..360: (30, 0) gives -90 and so 270.
        assertEquals(270f, activity.binding.compass.sensorValue.azimuth, 0.5f)
        assertEquals("270° W", activity.binding.degree.text.toString())
        sendFix(51.5074, -0.1278)
        // The expected text puts longitude first and follows each value with
        // Utils.getDirectionText of that value read as an angle: -0.1278 wraps to about 359.9 and
        // gives N, while 51.5074 gives NE.
        assertEquals("0°7'40\" N, 51°30'26\" NE", activity.binding.latLng.text.toString())
        assertEquals("10 Downing Street, London", activity.binding.address.text.toString())
        controller.pause().stop().destroy()
        assertTrue(shadowOf(locationManager()).getLocationRequests(android.location.LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun sensorsGiveAzimuthInDegreesAndListenOnlyWhileStarted() {
        addSensors()
        val controller = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup()
        val binding = controller.get().binding
        // (21, 21) is the off-axis case: atan2(-21, 21) is -45 degrees, wrapped to 315. Both the
        // compass and the on-dial degree view must agree.
        for ((x, y, azimuth) in listOf(Triple(0f, 30f, 0f), Triple(-30f, 0f, 90f), Triple(0f, -30f, 180f), Triple(21f, 21f, 315f))) {
            sendReadings(x, y)
            assertEquals(azimuth, binding.compass.sensorValue.azimuth, 0.5f)
            assertEquals(azimuth, binding.degreeOnCompass.sensorValue.azimuth, 0.5f)
        }
        controller.pause().stop()
        // Listeners must already be gone once the activity is paused and stopped, not only after
        // destroy.
        assertTrue(shadowOf(sensorManager()).listeners.isEmpty())
    }

    @Test
    fun noMagneticSensorShowsTheDialogAndListensToNothing() {
        Robolectric.buildActivity(AnalogCompassActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app().getString(R.string.magnetic_sensor_not_found), dialog.findViewById<TextView>(R.id.message).text.toString())
        assertTrue(shadowOf(sensorManager()).listeners.isEmpty())
    }

    @Test
    fun analogDialChoiceIsKeptAcrossARestart() {
        val first = Robolectric.buildActivity(AnalogCompassActivity::class.java).setup().get()
        assertEquals(centreColour(R.drawable.compass_analog_1), centreColour(first.binding.compass))
        first.binding.cvCompassAnalog2.performClick()
        assertEquals(centreColour(R.drawable.compass_analog_2), centreColour(first.binding.compass))
        val again = Robolectric.buildActivity(AnalogCompassActivity::class.java).setup().get()
        assertEquals(R.drawable.compass_analog_2, prefs.getInt("SELECTED_ANALOG_COMPASS", 0))
        assertEquals(centreColour(R.drawable.compass_analog_2), centreColour(again.binding.compass))
    }

    @Test
    fun digitalDialsSwitchBackgroundAndOnDialDegreeAndAreKept() {
        val first = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup().get().binding
        // Dial 1 hides compassBg and shows the on-dial degree, and dial 2 is the reverse. The
        // second activity must start in whichever state was last chosen.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(first.compassBg.visibility, first.degreeOnCompass.visibility))
        first.cvCompassDigital2.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(first.compassBg.visibility, first.degreeOnCompass.visibility))
        assertEquals(centreColour(R.drawable.compass_digital_2), centreColour(first.compass))
        val again = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup().get().binding
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(again.compassBg.visibility, again.degreeOnCompass.visibility))
        again.cvCompassDigital1.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(again.compassBg.visibility, again.degreeOnCompass.visibility))
        assertEquals(R.drawable.compass_digital_1, prefs.getInt("SELECTED_DIGITAL_COMPASS", 0))
    }

    @Test
    fun gpsOffPromptsForLocationAndOkStartsIt() {
        grantLocation()
        setGps(false)
        val activity = Robolectric.buildActivity(DigitalCompassActivity::class.java).setup().get()
        idle()
        // With permission granted but GPS off, the activity launches an IntentSender request;
        // sending it is expected to open the location source settings.
        val prompt = shadowOf(activity).lastIntentSenderRequest
        prompt.send()
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).nextStartedActivity.action)

        activity.binding.latLng.performClick() // still off: the tap asks again
        idle()
        assertNotEquals(prompt, shadowOf(activity).lastIntentSenderRequest)

        setGps(true)
        // RESULT_OK is delivered straight to the registry under the last request's code, as if the
        // prompt had been accepted.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        setAddress(null)
        sendFix(-6.2088, 106.8456)
        // 106.8456 × 3600 truncates to 384644 s, i.e. 106°50'44"; -6.2088 wraps to about 353.8°,
        // whose 8-point sector is N.
        assertEquals("106°50'44\" E, 6°12'31\" N", activity.binding.latLng.text.toString())
        assertEquals("unknown", activity.binding.address.text.toString())
    }

    @Test
    fun withoutPermissionTheScreenAsksAndAGrantStartsLocation() {
        setGps(true)
        val activity = Robolectric.buildActivity(AnalogCompassActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Built without a grant, the screen requests permission with LocationHelper.REQUEST_CODE.
        // The result is then dispatched by hand with both entries 0, PERMISSION_GRANTED.
        assertEquals(LocationHelper.REQUEST_CODE, request.requestCode)
        grantLocation()
        activity.onRequestPermissionsResult(LocationHelper.REQUEST_CODE, request.requestedPermissions, intArrayOf(0, 0))
        setAddress("Somewhere")
        sendFix(10.0, 20.0)
        // 20 and 10 both fall within N's sector, 337.5..22.5.
        assertEquals("20°0'0\" N, 10°0'0\" N", activity.binding.latLng.text.toString())
    }

    @Test
    fun themeButtonSwitchesNightModeAndKeepsIt() {
        val screens = listOf(AnalogCompassActivity::class.java, DigitalCompassActivity::class.java, QiblaDirectionActivity::class.java,
            WeatherForecastActivity::class.java, FullWeatherReportActivity::class.java)
        for (screen in screens) {
            // THEME 1 means light and 2 dark, with 1 as the fallback. Prefs carry over between
            // loop passes, so each screen starts from the state the previous click left,
            // alternating light and dark.
            val dark = prefs.getInt("THEME", 1) != 1
            val activity = Robolectric.buildActivity(screen).setup().get() as BaseActivity<*>
            val button = activity.findViewById<android.widget.ImageView>(R.id.btnTheme)
            assertEquals(if (dark) R.drawable.ic_light_theme else R.drawable.ic_dark_theme, shadowOf(button.drawable).createdFromResId)
            button.performClick()
            assertEquals(if (dark) 1 else 2, prefs.getInt("THEME", 1))
            assertEquals(if (dark) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun coordinatesFormatAsDegreesMinutesSecondsWithCompassText() {
        // 51.5074 × 3600 truncates to 185426 s: 51 degrees, 1826 s left, then 30 minutes and 26
        // seconds. The sign is dropped, so -0.1278 gives 460 s, i.e. 0°7'40".
        assertEquals("51°30'26\"", Utils.formatDms(51.5074f))
        assertEquals("0°7'40\"", Utils.formatDms(-0.1278f))
        // Each angle is normalised into 0..360, shifted by 22.5 and divided by 45. 23 gives 45.5,
        // sector 1, NE; 359 gives 381.5, sector 8, which wraps to N; -135 becomes 225 and gives
        // SW.
        assertEquals(listOf("N", "N", "NE", "E", "S", "W", "NW", "N", "SW"),
            listOf(0f, 22f, 23f, 90f, 180f, 270f, 315f, 359f, -135f).map { Utils.getDirectionText(it) })
    }
}
