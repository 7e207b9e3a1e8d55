/*
 * Holds a weather response read by Gson and made Parcelable so it can be put in a Bundle or
 * Intent. WeatherData carries the location, the current conditions and hourly and daily lists,
 * whose entries all share the Weather type. @SerializedName maps the JSON wind_speed onto wind in
 * both Current and Daily.
 */
package com.jalvalix.map.compass.digital.weather.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

// Shapes follow the OpenWeather one-call JSON; the computed texts have no backing field, so
// Parcelize leaves them out.

@Parcelize
data class WeatherData(
    val lat: Double,
    val lon: Double,
    val timezone: String,
    val current: Current,
    val hourly: List<Hourly>,
    val daily: List<Daily>
) : Parcelable

@Parcelize
data class Current(
    val dt: Int,
    val temp: Double,
    val clouds: Int,
    val uvi: Double,
    @SerializedName("wind_speed") val wind: Double,
    val weather: List<Weather>
) : Parcelable {
    val cloudPercent: String get() = "$clouds%"
    /**
     * The Double prints through its toString, so wind 4.0 gives "4.0 m/s", not "4 m/s".
     */
    val windSpeed: String get() = "$wind m/s"
    val UVI: String get() = "$uvi"
}

@Parcelize
data class Hourly(val dt: Int, val temp: Double, val pop: Double, val weather: List<Weather>) : Parcelable {
    /**
     * pop is scaled by 100 and rounded to the nearest whole number, e.g. 0.374 gives 37.4 and so
     * "37%".
     */
    val popPercent: String get() = "${(pop * 100).roundToInt()}%"
}

@Parcelize
data class Daily(
    val dt: Int,
    val temp: Temp,
    val clouds: Int,
    val uvi: Double,
    @SerializedName("wind_speed") val wind: Double,
    val weather: List<Weather>
) : Parcelable {
    val cloudPercent: String get() = "$clouds%"
    val windSpeed: String get() = "$wind m/s"
    val UVI: String get() = "$uvi"
}

@Parcelize
data class Temp(val min: Double, val max: Double) : Parcelable

@Parcelize
data class Weather(val main: String, val description: String, val icon: String) : Parcelable
