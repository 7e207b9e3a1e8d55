/*
 * Fetches current weather for a coordinate pair and publishes each request's progress through one
 * state flow: null at first, then Loading, then Success, Failure or null.
 */
package com.jalvalix.map.compass.digital.weather.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvalix.map.compass.digital.weather.api.Response
import com.jalvalix.map.compass.digital.weather.api.RetrofitInstance
import com.jalvalix.map.compass.digital.weather.model.WeatherData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WeatherActivityViewModel: ViewModel() {
    val weatherData = MutableStateFlow<Response<WeatherData>?>(null)

    /**
     * Each call launches its own coroutine without cancelling earlier ones, so the last to finish
     * sets the value.
     */
    fun getWeatherData(lat: Double, lon: Double) = viewModelScope.launch {
        weatherData.value = Response.Loading
        weatherData.value = getCurrentWeather(lat, lon)
    }

    private suspend fun getCurrentWeather(lat: Double, lon: Double): Response<WeatherData>? {
        return try {
            val result = RetrofitInstance.openWeatherApi.getCurrentWeather(lat, lon, "YOUR_OPENWEATHER_API_KEY")
            if (result.isSuccessful) {
                // A successful reply with no body yields null, resetting the flow to its initial
                // value.
                result.body()?.let {
                    Response.Success(it)
                }
            } else {
                Response.Failure(Exception(result.message()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Failure(e)
        }
    }
}
