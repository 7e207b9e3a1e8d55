/*
 * Result state for a request: still loading, succeeded with data, or failed with an exception.
 */
package com.jalvalix.map.compass.digital.weather.api

sealed class Response<out T> {
    object Loading : Response<Nothing>()
    data class Success<T>(val data: T) : Response<T>()
    data class Failure(val e: Exception) : Response<Nothing>()
}
