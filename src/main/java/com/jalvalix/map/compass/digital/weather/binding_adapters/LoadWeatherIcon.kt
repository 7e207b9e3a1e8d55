/*
 * Binds a weather icon code to an ImageView. The code is mapped to a bundled drawable, and Coil
 * then loads that drawable into the view asynchronously.
 */
package com.jalvalix.map.compass.digital.weather.binding_adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.jalvalix.map.compass.digital.weather.R

@BindingAdapter("icon")
fun loadWeatherIcon(view: ImageView, icon: String? = "") {
    // A null code becomes an empty string, which falls through to the else branch below.
    val imagePath = getIconFromResources(icon ?: "")
    val imageLoader = Coil.imageLoader(view.context)
    val imageRequest = ImageRequest.Builder(view.context)
        .data(imagePath) // Load the image from the drawable resource
        .target(view) // Set the target view for the image
        .build()
    // The enqueue call returns at once, and the view gets its image later.
    imageLoader.enqueue(imageRequest)
}
/**
 * Both codes in each pair share one drawable. Any unlisted code, including an empty one, gets the
 * clear-sky drawable.
 */
fun getIconFromResources(iconCode: String): Int {
    return when (iconCode) {
        "01d","01n" -> R.drawable.ic_01_clear_sky
        "02d","02n" -> R.drawable.ic_02_few_clouds
        "03d","03n" -> R.drawable.ic_03_scattered_clouds
        "04d","04n" -> R.drawable.ic_04_broken_clouds
        "09d","09n" -> R.drawable.ic_09_shower_rain
        "10d","10n" -> R.drawable.ic_10_rain
        "11d","11n" -> R.drawable.ic_11_thunderstorm
        "13d","13n" -> R.drawable.ic_13_snow
        else -> R.drawable.ic_01_clear_sky
    }
}
