/*
 * Tests the forecast and full-report screens under Robolectric against a local MockWebServer that
 * stands in for the weather API. Each screen gets a GPS fix, a fixed geocoder answer and a canned
 * One Call body, and the tests then read the bound views. The companion's server and body are
 * shared by all tests. Tests that expect a request queue one response first and take the recorded
 * request afterwards, so the server's queue stays in step between tests. The last test checks the
 * model's parcel round trip and the formatting helpers without a screen.
 */
package com.jalvalix.map.compass.digital.weather

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalvalix.map.compass.digital.weather.activities.FullWeatherReportActivity
import com.jalvalix.map.compass.digital.weather.activities.WeatherForecastActivity
import com.jalvalix.map.compass.digital.weather.adapters.DailyAdapter
import com.jalvalix.map.compass.digital.weather.adapters.HourlyAdapter
import com.jalvalix.map.compass.digital.weather.binding_adapters.getIconFromResources
import com.jalvalix.map.compass.digital.weather.model.WeatherData
import com.jalvalix.map.compass.digital.weather.utils.Utils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class WeatherTest {
    companion object {
        /**
         * The server starts once, when the class loads and before any screen exists. Its root URL
         * goes into the openweather.url property, and loadedForecast checks that the screen's
         * request reaches it with the expected path.
         */
        val server = MockWebServer().apply { start(); System.setProperty("openweather.url", url("/").toString()) }

        fun weather(icon: String, description: String) = """[{"main":"x","description":"$description","icon":"$icon"}]"""
        /**
         * Temperatures are in Kelvin and times in epoch seconds. So 293.15 K shows as 20°C, 283.15
         * K as 10°C, pop 0.25 as 25%, and dt 0 is midnight on Thursday 1 January 1970 in UTC.
         */
        val json = """{"lat":51.5,"lon":-0.13,"timezone":"UTC",
            "current":{"dt":1700000000,"temp":293.15,"clouds":40,"uvi":2.5,"wind_speed":3.5,"weather":${weather("02d", "few clouds")}},
            "hourly":[{"dt":0,"temp":283.15,"pop":0.25,"weather":${weather("10n", "rain")}},
                      {"dt":3600,"temp":284.15,"pop":0.0,"weather":${weather("01n", "clear sky")}}],
            "daily":[{"dt":0,"temp":{"min":285.15,"max":293.15},"clouds":75,"uvi":4.0,"wind_speed":6.0,"weather":${weather("04d", "broken clouds")}},
                     {"dt":86400,"temp":{"min":280.15,"max":290.15},"clouds":10,"uvi":5.0,"wind_speed":2.0,"weather":${weather("01d", "clear sky")}}]}"""
    }

    /**
     * This runs before every test, because JUnit makes a new instance for each. UTC and the US
     * locale fix hour and day names. The screens should show the locality London, not the address
     * line.
     */
    init {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        grantLocation()
        setGps(true)
        setAddress("1 Main St", "London")
    }

    /**
     * The condition is checked before each wait, and the loop fails with "timed out" after about
     * 10 s. Sleeping gives the socket thread time to answer, and idling the main looper then runs
     * whatever it posted back.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun loadedForecast(): WeatherForecastActivity {
        server.enqueue(MockResponse().setBody(json))
        val activity = Robolectric.buildActivity(WeatherForecastActivity::class.java).setup().get()
        // The click comes before any forecast has arrived, to check that the report does not open
        // without data.
        activity.binding.tvViewFullReport.performClick() // no data yet: nothing opens
        assertNull(shadowOf(activity).nextStartedActivity)
        sendFix(51.5, -0.13)
        waitFor { activity.binding.weatherDataBox.visibility == View.VISIBLE }
        // The query carries the fix's coordinates and the placeholder key. takeRequest also
        // removes the request, so the next test does not see it.
        assertEquals("/data/3.0/onecall?lat=51.5&lon=-0.13&appid=YOUR_OPENWEATHER_API_KEY", server.takeRequest().path)
        return activity
    }

    @Test
    fun forecastShowsCityCurrentConditionsAndHours() {
        val activity = loadedForecast()
        val b = activity.binding
        assertEquals(View.GONE, b.progress.visibility)
        assertEquals(listOf("London", "20°C", "few clouds", "3.5 m/s", "40%", "2.5"),
            listOf(b.currentLocation, b.temp, b.weatherDescription, b.windSpeed, b.cloudiness, b.uvi).map { it.text.toString() })
        val hourly = b.rvHourly.adapter as HourlyAdapter
        assertEquals(2, hourly.itemCount)
        // The holder is made and bound by hand for position 0: dt 0 gives 00:00 in UTC, 283.15 K
        // gives 10°C and pop 0.25 gives 25%.
        val holder = hourly.onCreateViewHolder(FrameLayout(activity), 0).also { hourly.onBindViewHolder(it, 0) }
        assertEquals(listOf("00:00", "10°C", "25%"), listOf(holder.binding.timeStamp, holder.binding.temp, holder.binding.pop).map { it.text.toString() })
        // The AdLoader stub posts its native ad to the main looper, and the waits above have
        // already run it.
        assertTrue(b.nativeTemplateView.nativeAd != null)

        val requests = server.requestCount
        // sendFix idles 5 s, so a second request would already have been sent if the screen made
        // one.
        sendFix(52.0, 0.0) // later fixes ask for nothing more
        assertEquals(requests, server.requestCount)
    }

    @Test
    fun fullReportListsTheDaysAndTheCity() {
        val forecast = loadedForecast()
        forecast.binding.tvViewFullReport.performClick()
        val intent = shadowOf(forecast).nextStartedActivity
        // The report is built from the intent the click started, so the city and the days travel
        // inside it.
        val report = Robolectric.buildActivity(FullWeatherReportActivity::class.java, intent).setup().get()
        assertEquals("London", report.binding.currentLocation.text.toString())
        val daily = report.binding.rvDaily.adapter as DailyAdapter
        assertEquals(2, daily.itemCount)
        val holder = daily.onCreateViewHolder(FrameLayout(report), 0).also { daily.onBindViewHolder(it, 0) }
        val d = holder.binding
        // Day 0 has dt 0, a Thursday in UTC. Min 285.15 K and max 293.15 K give 12°C / 20°C, and
        // wind 6.0 keeps one decimal.
        assertEquals(listOf("Thursday", "12°C / 20°C", "broken clouds", "6.0 m/s", "75%", "4.0"),
            listOf(d.day, d.temp, d.weatherDescription, d.windSpeed, d.cloudiness, d.uvi).map { it.text.toString() })

        // Without extras the report still starts, with an empty list.
        val empty = Robolectric.buildActivity(FullWeatherReportActivity::class.java).setup().get()
        assertEquals(0, empty.binding.rvDaily.adapter!!.itemCount)
    }

    @Test
    fun aFailedRequestHidesTheSpinnerAndToasts() {
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = Robolectric.buildActivity(WeatherForecastActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.progress.visibility)
        sendFix(51.5, -0.13)
        waitFor { activity.binding.progress.visibility == View.GONE }
        // This takes the failed request off the server so the next test reads its own.
        server.takeRequest()
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.weatherDataBox.visibility)
    }

    @Test
    fun decliningTheLocationPromptClosesTheScreen() {
        // This overrides the GPS switch that init turned on, so the screen asks through an intent
        // sender to turn location on.
        setGps(false)
        val activity = Robolectric.buildActivity(WeatherForecastActivity::class.java).setup().get()
        idle()
        // The screen's own request code gets RESULT_CANCELED, as if the user said no.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weatherDataSurvivesTheParcelAndFormatsKelvinTimeAndIcons() {
        val data = com.google.gson.Gson().fromJson(json, WeatherData::class.java)
        val parcel = Parcel.obtain().apply { writeParcelable(data, 0); setDataPosition(0) }
        assertEquals(data, parcel.readParcelable(WeatherData::class.java.classLoader, WeatherData::class.java))

        // 300 K is 26.85°C and shows as 27, so the value is rounded rather than cut.
        assertEquals(listOf("0°C", "27°C", "-10°C"), listOf(273.15, 300.0, 263.15).map { Utils.kelvinToCelsius(it) })
        assertEquals("01:00", Utils.formatTimeStamp(3600))
        // 86400 s after the epoch is Friday 2 January 1970 in UTC.
        assertEquals("Friday", Utils.formatTimeStampDayName(86400))
        // The night codes 10n and 01n get the rain and clear-sky icons.
        assertEquals(listOf(R.drawable.ic_10_rain, R.drawable.ic_13_snow, R.drawable.ic_11_thunderstorm, R.drawable.ic_01_clear_sky, R.drawable.ic_01_clear_sky),
            listOf("10n", "13d", "11d", "01n", "").map { getIconFromResources(it) })
    }
}
