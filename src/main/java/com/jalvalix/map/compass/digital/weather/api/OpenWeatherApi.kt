/*
 * Retrofit description of the One Call request: a suspend GET that sends lat, lon and appid as
 * query parameters and returns the raw response.
 */
package com.jalvalix.map.compass.digital.weather.api

import com.jalvalix.map.compass.digital.weather.model.WeatherData
import retrofit2.http.GET
import retrofit2.http.Query

interface OpenWeatherApi {
    @GET("data/3.0/onecall")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("appid") appid: String
    ): retrofit2.Response<WeatherData>
}
