/*
 * Draws a compass bitmap counter-rotated by the azimuth in sensorValue. When a qibla bitmap is
 * passed, it also draws that bitmap turned toward the bearing from currentLocation to fixed
 * coordinates. Both rotations pivot on the canvas centre, which is recomputed on every draw call.
 */
package com.jalvalix.map.compass.digital.weather.compass.drawer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import com.jalvalix.map.compass.digital.weather.compass.model.SensorValue

class CompassDrawer(val context: Context) {

    private lateinit var mCenter: Point
    private val currentLocation = Location("")
    val currentLatLng: Location
        get() = currentLocation

    val sensorValue = SensorValue()


    fun draw(canvas: Canvas, compassBitmap: Bitmap, qiblaImageBitmap: Bitmap?) {
        mCenter = Point(
            canvas.width / 2,
            canvas.height / 2
        )

        val compassValRotations = -sensorValue.azimuth
        // This rotation is not undone inside draw, so the qibla drawing below starts from an
        // already rotated canvas.
        canvas.rotate(compassValRotations, mCenter.x.toFloat(), mCenter.y.toFloat())
        canvas.drawBitmap(compassBitmap, 0f, 0f, null)


        // qibla
        qiblaImageBitmap?.let {
            // qibla (mecca) location
            val mecca = Location("service Provider")
            mecca.latitude = 21.422487
            mecca.longitude = 39.826206

            // offset angle
            var bearing = currentLocation.bearingTo(mecca)
            if (bearing < 0) {
                bearing += 360.0f
            }
            var qiblaRotateAngle: Float = bearing - sensorValue.azimuth

            if (qiblaRotateAngle < 0) {
                qiblaRotateAngle += 360.0f
            }

            canvas.save()
            // qiblaRotateAngle plus azimuth equals the bearing again (mod 360), applied on top of
            // the -azimuth turn, so the net turn is bearing minus azimuth. For example, bearing
            // -30 becomes 330; with azimuth 100 the angle is 230, the rotate is 330, and the net
            // turn is 230.
            canvas.rotate(qiblaRotateAngle + sensorValue.azimuth, mCenter.x.toFloat(), mCenter.y.toFloat())
            canvas.drawBitmap(it, 0f, 0f, null)
            // The restore returns the canvas to the compass rotation, not to its unrotated state.
            canvas.restore()
        }


    }

}
