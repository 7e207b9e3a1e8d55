package com.jalvalix.map.compass.digital.weather.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

object Utils {

    /**
     * Degrees, minutes and whole seconds of the absolute value, e.g. 51.5074 gives 51°30'26".
     */
    fun formatDms(value: Float): String {
        // Truncates to whole seconds: 0.1278 gives 460.08 s, which becomes 460 and shows as
        // 0°7'40".
        val s = (abs(value.toDouble()) * 3600).toInt()
        return "${s / 3600}°${s % 3600 / 60}'${s % 60}\""
    }

    /**
     * 8-point compass text for an angle, each point covering 45° centred on it (N is 337.5..22.5).
     */
    fun getDirectionText(degree: Float): String =
        listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[((degree % 360 + 360) % 360 + 22.5f).toInt() / 45 % 8]

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline. A matching transport is
        // enough; reachability is not checked.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return listOf(
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET
        ).any { caps.hasTransport(it) }
    }

    // dt is unix seconds; both formats use the default locale and time zone.
    fun formatTimeStamp(dt: Int): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(dt * 1000L))

    /**
     * The 1000L makes the product Long, whereas dt * 1000 in Int would overflow for current
     * timestamps. This gives the full weekday name in the default locale.
     */
    fun formatTimeStampDayName(dt: Int): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(dt * 1000L))

    /**
     * Rounds after subtracting, so 300.0 gives 26.85, shown as "27°C".
     */
    fun kelvinToCelsius(kelvin: Double): String = "${(kelvin - 273.15).roundToInt()}°C"

    /**
     * For example, 280.15 and 290.15 give "7°C / 17°C".
     */
    fun formatMinMaxTemp(min: Double, max: Double): String = "${kelvinToCelsius(min)} / ${kelvinToCelsius(max)}"
}
