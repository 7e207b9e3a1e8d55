/*
 * Exercises start-up under Robolectric: the splash screen's hand-over to MainActivity, when the
 * app-open ad may show, and the night mode applied from the saved theme. The tests that build
 * activities first install the androidx.startup provider as at process start. background and
 * foreground move a controller through the stop and restart lifecycle steps and idle afterwards.
 */
package com.jalvalix.map.compass.digital.weather

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.InitializationProvider
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.activities.MainActivity
import com.jalvalix.map.compass.digital.weather.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The authority is the application id plus .androidx-startup, the one the androidx.startup
     * library declares its provider under.
     */
    private fun startProcessLifecycle() =
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalvalix.map.compass.digital.weather.androidx-startup")

    @Test
    fun splashHandsOverToMain() {
        startProcessLifecycle()
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        // idleFor runs the tasks due within six seconds of looper time without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1f, controller.get().binding.splashIcon.alpha)
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun splashLeftEarlyHandsOverOnceWhenBack() {
        startProcessLifecycle()
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup() // the icon fades in as it opens
        background(controller)
        idle(6000)
        // While stopped, the delay elapsing must start nothing; the hand-over waits until the
        // screen is back.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        foreground(controller)
        idle(6000)
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // nextStartedActivity takes intents off a queue, so a second null proves MainActivity was
        // started only once.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    private fun background(c: ActivityController<*>) = c.pause().stop().also { idle() }

    private fun foreground(c: ActivityController<*>) = c.restart().start().resume().also { idle() }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundButNeverOverTheSplash() {
        startProcessLifecycle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() } // nothing ready yet: a load starts
        assertEquals(0, adsShown("App open ad"))
        background(main)

        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().also { idle() }
        assertEquals(0, adsShown("App open ad"))
        background(splash)

        foreground(main)
        // The splash opened in between showed no app-open ad; only bringing MainActivity back to
        // the foreground shows one.
        assertEquals(1, adsShown("App open ad"))
    }

    @Test
    fun savedThemeIsAppliedAtLaunch() {
        for ((theme, mode) in listOf(2 to AppCompatDelegate.MODE_NIGHT_YES, 1 to AppCompatDelegate.MODE_NIGHT_NO)) {
            // commit writes synchronously, so onCreate below reads the new value; 2 maps to night
            // mode on, 1 to off.
            PreferenceHelper.defaultPrefs(app()).edit().putInt("THEME", theme).commit()
            app().onCreate()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
