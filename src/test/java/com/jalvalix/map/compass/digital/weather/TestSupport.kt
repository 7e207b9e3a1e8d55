package com.jalvalix.map.compass.digital.weather

import android.Manifest
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for the given time, so posted ad, map and dialog callbacks arrive. */
fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun app(): com.jalvalix.map.compass.digital.weather.AdsIntegration.App = ApplicationProvider.getApplicationContext()

fun grantLocation() = shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
