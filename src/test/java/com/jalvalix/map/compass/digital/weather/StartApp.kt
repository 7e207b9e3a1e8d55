package com.jalvalix.map.compass.digital.weather

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jalvalix.map.compass.digital.weather.activities.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * The README's start: launches the app from its manifest and shows the screen it reaches. Optional:
 * -Dtap=id,id... taps those views in turn (following each screen they open), -Dfix=lat,lon grants
 * location, switches GPS on and sends that fix on each screen, -Dheading=DEG gives the device its
 * compass sensors and reports it lying flat, facing DEG degrees, on each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Starts androidx startup initializers, which Robolectric does not run on its own.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalvalix.map.compass.digital.weather.androidx-startup")
        // fix is "lat,lon". Without the property, no permission, GPS or fixes are set up.
        val fix = System.getProperty("fix")?.split(",")?.map { it.toDouble() }
        if (fix != null) {
            grantLocation()
            setGps(true)
        }
        val heading = System.getProperty("heading")?.toDouble()
        // Sensors have to exist before the first screen is built, or compass screens show the
        // missing-sensor dialog.
        if (heading != null) addSensors()
        // Six seconds lets the splash hand over to its next screen.
        var front = follow(Robolectric.buildActivity(StartActivity::class.java).setup().get(), 6, null, null)
        for (id in System.getProperty("tap", "").split(",").filter { it.isNotBlank() }) {
            // Ids are resource entry names resolved against the front screen, so an id not shown
            // there fails on !!.
            front.findViewById<View>(front.resources.getIdentifier(id, "id", front.packageName))!!.performClick()
            front = follow(front, 1, fix, heading)
        }
        println("Front activity: ${front.javaClass.name}")
        val root = front.window.decorView
        texts(root).forEach { println("  text: $it") }
        // Dialogs have their own windows, so their texts are read separately.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }.forEach { println("  dialog: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory.
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
    }

    /**
     * Runs the app for a while (real time too, for the network), then returns the screen it opened, if any; a system
     * screen (permission prompt, chooser, browser) is printed and the app's screen stays in front.
     */
    private fun follow(from: Activity, seconds: Long, fix: List<Double>?, heading: Double?): Activity {
        // This advances the main looper on virtual time. The real-time loop below gives network
        // threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        val next = shadowOf(from).nextStartedActivity ?: return from
        // An intent without a component is a system screen, so the app's screen stays in front.
        if (next.component == null) return from.also { println("Started: ${next.action}${next.data?.let { " $it" } ?: ""}") }
        // The started intent is passed on, so its extras reach the new screen.
        val opened = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        if (fix != null) sendFix(fix[0], fix[1])
        // DEG becomes accelerometer readings of 30 along (-sin, cos): 0 gives (0, 30) and 90 gives
        // (-30, 0), matching the tests' facings.
        if (heading != null) Math.toRadians(heading).let { sendReadings(-30 * sin(it).toFloat(), 30 * cos(it).toFloat()) }
        // This gives two seconds of real time, alternating sleeps with 50 ms of looper time.
        repeat(40) { Thread.sleep(50); idle(50) }
        return opened
    }

    /**
     * Only shown views are read, and blank texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
