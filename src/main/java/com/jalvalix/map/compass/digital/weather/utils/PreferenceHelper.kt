package com.jalvalix.map.compass.digital.weather.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Int values in the default shared preferences (the same file App reads "THEME" from), usable as
 * extensions (prefs.get/set, prefs[key] = value) or as plain calls.
 */
object PreferenceHelper {

    fun defaultPrefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * JvmName avoids a JVM clash with the plain get(prefs, key, default) below, which has the same
     * compiled signature.
     */
    @JvmName("getExt")
    fun SharedPreferences.get(key: String, defaultValue: Int): Int = getInt(key, defaultValue)

    @JvmName("setExt")
    operator fun SharedPreferences.set(key: String, value: Int) = edit().putInt(key, value).apply()

    fun get(prefs: SharedPreferences, key: String, defaultValue: Int): Int = prefs.get(key, defaultValue)

    fun set(prefs: SharedPreferences, key: String, value: Int) = prefs.set(key, value)
}
