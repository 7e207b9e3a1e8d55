package com.jalvalix.map.compass.digital.weather.compass.model

/**
 * Latest device rotation in degrees; onChange, when set, runs after every setRotation.
 */
class SensorValue {
    var azimuth = 0f
    var roll = 0f
    var pitch = 0f
    var onChange: Runnable? = null

    /**
     * All three fields are set before onChange runs, so the callback always sees one complete
     * reading.
     */
    fun setRotation(azimuth: Float, roll: Float, pitch: Float) {
        this.azimuth = azimuth
        this.roll = roll
        this.pitch = pitch
        onChange?.run()
    }
}
