/*
 * Checks the map and Qibla screens. Sensors, a location grant and GPS-on are set up in the class
 * initializer, which runs again for each test. The map test reads the map fragment's view as a
 * TextView and expects new camera text for each fix. The Qibla test measures where the needle is
 * drawn by sampling pixels on a circle around the compass centre.
 */
package com.jalvalix.map.compass.digital.weather

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalvalix.map.compass.digital.weather.activities.MapCompassActivity
import com.jalvalix.map.compass.digital.weather.activities.QiblaDirectionActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FixedGeocoder::class])
class MapQiblaTest {
    init {
        addSensors()
        grantLocation()
        setGps(true)
    }

    @Test
    fun mapCameraFollowsEachFixWithCompassOverlay() {
        setAddress("Trafalgar Square, London")
        val activity = Robolectric.buildActivity(MapCompassActivity::class.java).setup().get()
        idle()
        val map = activity.supportFragmentManager.findFragmentById(R.id.map)!!.requireView() as TextView
        sendFix(51.5074, -0.1278)
        assertEquals("51.50740, -0.12780 @ 15.0", map.text.toString())
        assertEquals("0°7'40\" N, 51°30'26\" NE", activity.binding.latLng.text.toString())
        assertEquals("Trafalgar Square, London", activity.binding.address.text.toString())
        sendFix(48.8566, 2.3522)
        assertEquals("48.85660, 2.35220 @ 15.0", map.text.toString())

        sendReadings(-30f, 0f)
        // (-30, 0) is a heading of 90, which getDirectionText places in E.
        assertEquals("90° E", activity.binding.degree.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.colorTextBlack), activity.binding.degree.currentTextColor)
        assertEquals(centreColour(R.drawable.compass_map), centreColour(activity.binding.compass))
    }

    @Test
    fun qiblaNeedlePointsAlongTheBearingToMecca() {
        val activity = Robolectric.buildActivity(QiblaDirectionActivity::class.java).setup().get()
        val compass = activity.binding.compass
        assertTrue(activity.binding.bannerContainer.getChildAt(0) is AdView)
        sendReadings(0f, 30f) // facing north
        sendFix(51.5074, -0.1278)
        assertEquals(119f, needleAngle(compass), 3f)
        sendFix(-6.2088, 106.8456)
        // After the second fix, still facing north, the needle sits near 295 degrees, within the 3
        // degree tolerance.
        assertEquals(295f, needleAngle(compass), 3f)
        sendReadings(-30f, 0f) // facing east: the needle turns back by 90 degrees
        // Facing east subtracts the 90 degree heading: 295 - 90 = 205.
        assertEquals(205f, needleAngle(compass), 3f)
        assertEquals("90° E", activity.binding.degreeOnCompass.text.toString())
    }

    /** Screen angle, clockwise from up, at which the needle's colour crosses a circle around the centre. */
    private fun needleAngle(view: View): Float {
        // The reference colour is the needle drawable's pixel at half its width and a third of its
        // height; only exact matches count.
        val needle = BitmapFactory.decodeResource(app().resources, R.drawable.image_qibla_direction).let { it.getPixel(it.width / 2, it.height / 3) }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val r = view.width * 0.3
        // 720 samples at half-degree steps, 0.0 to 359.5, on a circle of radius 0.3 × width.
        // Because y subtracts r cos a, 0 is up and angles grow clockwise.
        val hits = (0 until 720).map { it / 2f }.filter {
            val a = Math.toRadians(it.toDouble())
            bitmap.getPixel((view.width / 2 + r * sin(a)).toInt(), (view.height / 2 - r * cos(a)).toInt()) == needle
        }
        // This is the mean of the matching angles; with no match, average() of an empty list gives
        // NaN.
        return hits.average().toFloat()
    }
}
