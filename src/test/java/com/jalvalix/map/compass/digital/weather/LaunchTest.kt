package com.jalvalix.map.compass.digital.weather

import android.os.Looper
import androidx.startup.InitializationProvider
import com.jalvalix.map.compass.digital.weather.activities.MainActivity
import com.jalvalix.map.compass.digital.weather.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashHandsOverToMain() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalvalix.map.compass.digital.weather.androidx-startup")
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)
    }
}
