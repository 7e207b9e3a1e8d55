/*
 * Shows a full weather report. It reads a WeatherData parcelable and a location name from the
 * launching intent, fills the daily list, and wires up the back and theme buttons. The theme
 * button stores 1 (light) or 2 (dark) under "THEME" and switches AppCompat night mode. The stored
 * value sets the button icon when the screen opens.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.os.Build
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.adapters.DailyAdapter
import com.jalvalix.map.compass.digital.weather.databinding.ActivityFullWeatherReportBinding
import com.jalvalix.map.compass.digital.weather.model.WeatherData
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper.set
import com.jalvalix.map.compass.digital.weather.utils.onClick

class FullWeatherReportActivity : BaseActivity<ActivityFullWeatherReportBinding>() {

    override fun onReady() {
        binding.initViews()

        // On API 33 and above the typed lookup is used. Older versions use the deprecated untyped
        // call with a safe cast, so a missing or wrongly typed extra gives null either way.
        val weatherData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_WEATHER_DATA", WeatherData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_WEATHER_DATA") as? WeatherData
        }


        // With no parcel or no daily data the adapter gets an empty list, so the list shows no
        // rows.
        val dailyList = weatherData?.daily ?: mutableListOf()

        val dailyAdapter = DailyAdapter(dailyList)
        binding.rvDaily.adapter = dailyAdapter
    }

    private fun ActivityFullWeatherReportBinding.initViews() {
        currentLocation.text = intent.getStringExtra("EXTRA_CURRENT_LOCATION")
        val pref = PreferenceHelper.defaultPrefs(context)
        // 1 = light theme, 2 = dark theme
        val value = pref.getInt("THEME", 1)
        // The icon shows the theme a tap would switch to. Light, or an unset preference (which
        // defaults to 1), shows the dark icon.
        if (value == 1)
            btnTheme.setImageResource(R.drawable.ic_dark_theme)
        else
            btnTheme.setImageResource(R.drawable.ic_light_theme)
        btnBack.onClick {
            finish()
        }
        btnTheme.onClick {
            InterstitialHelperNew.increaseAdCounter()
            // The branch depends on the current night mode, not on the stored preference. Any mode
            // other than MODE_NIGHT_NO, including follow-system, switches to light.
            val current = AppCompatDelegate.getDefaultNightMode()
            if (current == AppCompatDelegate.MODE_NIGHT_NO)
            {
                // The preference is written before the mode changes, so a later start can read the
                // new choice.
                pref["THEME"] = 2

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                pref["THEME"] = 1

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    override fun getResId(): Int = R.layout.activity_full_weather_report
}
