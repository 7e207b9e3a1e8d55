package com.jalvalix.map.compass.digital.weather.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    // The "openweather.url" system property lets runs and tests point at another server.
    val openWeatherApi: OpenWeatherApi by lazy {
        // Built once, on first access. Retrofit rejects a base URL that does not end in a slash.
        Retrofit.Builder()
            .baseUrl(System.getProperty("openweather.url", "https://api.openweathermap.org/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OpenWeatherApi::class.java)
    }
}
