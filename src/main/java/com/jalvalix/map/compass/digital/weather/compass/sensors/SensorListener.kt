/*
 * Turns sensor events into rotation updates: start registers for the default accelerometer and
 * magnetometer, each event caches a copy of its readings, and once both kinds exist it derives the
 * orientation and passes degrees to the listener.
 */
package com.jalvalix.map.compass.digital.weather.compass.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Turns accelerometer and magnetometer readings into azimuth, roll and pitch in degrees.
 */
class SensorListener(context: Context) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private var listener: OnValueChangedListener? = null

    fun setOnValueChangedListener(l: OnValueChangedListener) {
        listener = l
    }

    fun start() {
        // A sensor the device lacks is skipped; without both kinds, no value is ever reported.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD))
            sensorManager.getDefaultSensor(type)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun stop() = sensorManager.unregisterListener(this)

    override fun onSensorChanged(event: SensorEvent) {
        // Copies are kept because the event's array may be reused for later events.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) gravity = event.values.clone()
        else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) geomagnetic = event.values.clone()
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val r = FloatArray(9)
        if (!SensorManager.getRotationMatrix(r, null, g, m)) return
        // orientation holds azimuth, pitch and roll in radians
        val o = SensorManager.getOrientation(r, FloatArray(3))
        // Wraps the heading into 0 to 360: -90 becomes (-90 + 360) % 360 = 270, while 30 gives 390
        // % 360 = 30.
        val azimuth = (Math.toDegrees(o[0].toDouble()).toFloat() + 360) % 360
        // Roll comes from o[2] and pitch from o[1], to match the listener's parameter order.
        listener?.onRotationChanged(azimuth, Math.toDegrees(o[2].toDouble()).toFloat(), Math.toDegrees(o[1].toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    interface OnValueChangedListener {
        fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float)
    }
}
