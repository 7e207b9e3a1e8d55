package com.jalvalix.map.compass.digital.weather

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for the given time, so posted ad, map and dialog callbacks arrive. */
fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Fails with a cast error unless the test application is AdsIntegration.App.
 */
fun app(): com.jalvalix.map.compass.digital.weather.AdsIntegration.App = ApplicationProvider.getApplicationContext()

fun grantLocation() = shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun sensorManager() = app().getSystemService(android.hardware.SensorManager::class.java)

/** Gives the device an accelerometer and a magnetometer, as a phone has. */
fun addSensors() = listOf(android.hardware.Sensor.TYPE_ACCELEROMETER, android.hardware.Sensor.TYPE_MAGNETIC_FIELD)
    .forEach { shadowOf(sensorManager()).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(it)) }

/** One accelerometer and one magnetometer reading, lying flat with magnetic north along (x, y). */
fun sendReadings(northX: Float, northY: Float) = listOf(
    android.hardware.Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f),
    android.hardware.Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf(northX, northY, -40f)
).forEach { (type, values) ->
    val sensor = sensorManager().getDefaultSensor(type)!!
    // Both readings share timestamp 1, and gravity goes out before the field.
    shadowOf(sensorManager()).sendSensorEventToListeners(
        org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build()
    )
}

fun locationManager() = app().getSystemService(android.location.LocationManager::class.java)

fun setGps(on: Boolean) = shadowOf(locationManager()).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on)

fun fix(lat: Double, lon: Double) = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
    // Stamped with the current wall and boot clocks, so the fix has no age.
    latitude = lat; longitude = lon; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
}

fun sendFix(lat: Double, lon: Double) {
    shadowOf(locationManager()).simulateLocation(fix(lat, lon))
    idle(5000) // the app asks GPS for at most one fix each 5 s

}

/** Makes every geocoder answer with one address line and locality, or with nothing for null. */
fun setAddress(line: String?, locality: String? = null) {
    FixedGeocoder.addresses = listOfNotNull(line?.let { android.location.Address(java.util.Locale.US).apply { setAddressLine(0, it); this.locality = locality } })
}

/**
 * Robolectric's geocoder keeps its answer per instance; the screens make their own, so this one is shared.
 * Like the platform's, it answers on a thread of its own; what that answer throws there is thrown here.
 */
@org.robolectric.annotation.Implements(android.location.Geocoder::class)
class FixedGeocoder {
    /**
     * Only this listener form is replaced; max is ignored and every address set by setAddress is
     * given.
     */
    @org.robolectric.annotation.Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: android.location.Geocoder.GeocodeListener) {
        var error: Throwable? = null
        // join holds the caller until the listener returns, or error would be read before the
        // thread sets it.
        Thread { runCatching { listener.onGeocode(addresses) }.onFailure { error = it } }.apply { start(); join() }
        error?.let { throw it }
    }

    companion object {
        /**
         * Shared by every Geocoder and kept from test to test until setAddress replaces it.
         */
        var addresses = listOf<android.location.Address>()
    }
}

/** The colour at the centre of a drawn view. */
fun centreColour(view: android.view.View): Int {
    // The view must be laid out first: createBitmap throws on a zero width or height.
    val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    return bitmap.getPixel(view.width / 2, view.height / 2)
}

/**
 * decodeResource gives null for a resource it cannot decode, and it.width then throws.
 */
fun centreColour(drawable: Int): Int = android.graphics.BitmapFactory.decodeResource(app().resources, drawable).let { it.getPixel(it.width / 2, it.height / 2) }

/** How many stand-in ads with this label have been put up. */
fun adsShown(label: String) = org.robolectric.shadows.ShadowDialog.getShownDialogs().count {
    (it.findViewById<android.view.ViewGroup>(android.R.id.content)?.getChildAt(0) as? android.widget.TextView)?.text == label
}
