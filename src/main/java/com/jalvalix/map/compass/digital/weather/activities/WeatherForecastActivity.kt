/*
 * Shows a weather forecast for the device's current position. onReady registers a launcher for the
 * location-settings dialog, wires the buttons and a native ad, and subscribes to the view model's
 * weather flow. It then starts a LocationHelper directly if the GPS provider is on, or first asks
 * the user to turn location on. The first non-null location starts two jobs: a reverse geocode for
 * the city label and a weather fetch whose success state fills the binding and the hourly list.
 * The city and the bound weather data are what the full-report screen receives.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.adapters.HourlyAdapter
import com.jalvalix.map.compass.digital.weather.api.Response
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.databinding.ActivityWeatherForecastBinding
import com.jalvalix.map.compass.digital.weather.model.WeatherData
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.collectLatestLifecycleFlow
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.jalvalix.map.compass.digital.weather.utils.showToast
import com.jalvalix.map.compass.digital.weather.utils.startActivity
import com.jalvalix.map.compass.digital.weather.viewmodels.WeatherActivityViewModel
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.io.IOException
import java.util.Locale

class WeatherForecastActivity : BaseActivity<ActivityWeatherForecastBinding>(),
    LocationHelper.LocationDataChangeListener {

    /**
     * Set by the first usable location so later callbacks neither geocode nor fetch again; it is
     * never reset, so each activity instance fetches once.
     */
    private var isDataLoaded = false
    /**
     * Created in one of two places: in onReady when GPS is already enabled, or in the launcher
     * callback after the user accepts the settings dialog.
     */
    private var mLocationHelper: LocationHelper? = null
    /**
     * Holds the latest successful result; the report button reads the binding's copy instead of
     * this field.
     */
    private var weatherData: WeatherData? = null
    private val weatherActivityViewModel by viewModels<WeatherActivityViewModel>()
    /**
     * Assigned at the start of onReady, before createLocationRequest can launch it; launching it
     * earlier would throw because it is lateinit.
     */
    private lateinit var registration: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var locationManager: LocationManager
    /**
     * Stays empty until geocoding finishes and becomes "unknown" when no locality is found; it is
     * sent as EXTRA_CURRENT_LOCATION.
     */
    private var currentCity: String = ""

    override fun onReady() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        registration = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Accepting the dialog starts the helper exactly as the GPS-enabled branch below does;
            // any other result closes the screen, because no location can be obtained.
            if (it.resultCode == Activity.RESULT_OK) {
                mLocationHelper = LocationHelper(this)
                mLocationHelper?.setLocationValueListener(this)
                mLocationHelper?.onCreate()
            } else {
                finish()
            }
        }
        initViews(binding)

        NativeAds()


        // collect changes in weatherData
        collectLatestLifecycleFlow(this, weatherActivityViewModel.weatherData) { response ->
            when (response) {
                is Response.Failure -> {
                    // A failure hides the spinner but leaves the data box hidden, so only the
                    // toast shows what went wrong.
                    binding.progress.visibility = View.GONE
                    showToast(this, response.e.message.toString())
                }

                is Response.Loading -> {
                    Log.i("response", "loading...")
                }

                is Response.Success -> {
                    handleSuccessResponse(response.data)
                }

                // Null is the flow's value before any request has been made, so it is only logged.
                null -> Log.i("response", "response is null (initial value)")
            }
        }
        // Only the GPS provider is checked. When it is off, the settings check asks the user, and
        // the helper is created later in the launcher callback.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationHelper = LocationHelper(this)
            mLocationHelper?.setLocationValueListener(this)
            mLocationHelper?.onCreate()
        } else {
            createLocationRequest()
        }
    }

    private fun initViews(binding: ActivityWeatherForecastBinding) {
        val sharedPreferences = PreferenceHelper.defaultPrefs(context)
        // "THEME" stores the MODE_NIGHT_* value written by the toggle. A missing entry defaults to
        // 1, which equals MODE_NIGHT_NO, so light mode and an unset preference both show the
        // dark-theme icon.
        if (sharedPreferences.getInt("THEME", 1) == 1) {
            binding.btnTheme.setImageResource(R.drawable.ic_dark_theme)
        } else {
            binding.btnTheme.setImageResource(R.drawable.ic_light_theme)
        }
        binding.btnBack.onClick{
            finish()
        }


        binding.btnTheme.onClick {
            InterstitialHelperNew.increaseAdCounter()
            // Branches on the current default night mode, not on the stored preference. Any mode
            // other than MODE_NIGHT_NO, such as follow-system, switches to MODE_NIGHT_NO.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                PreferenceHelper.set(
                    PreferenceHelper.defaultPrefs(context),
                    "THEME",
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                PreferenceHelper.set(
                    PreferenceHelper.defaultPrefs(context),
                    "THEME",
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        binding.tvViewFullReport.onClick {
            // The report opens only after the interstitial callback runs, and only once a success
            // has bound weather data; before that, a tap does nothing.
            InterstitialHelperNew.showAd(activity) {
                binding.weatherData?.let {
                    val bundle = Bundle().apply {
                        putParcelable("EXTRA_WEATHER_DATA", it)
                        putString("EXTRA_CURRENT_LOCATION", currentCity)
                    }
                    startActivity(FullWeatherReportActivity::class.java, bundle = bundle)
                }
            }
        }
    }

    private fun getAddress(location: Location) {
        val geoCoder = Geocoder(context, Locale.getDefault())
        try {
            // From API 33 the listener overload delivers addresses asynchronously; older versions
            // block on a thread of their own and return a possibly null list. The city is kept and
            // shown on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Requests just one result; when the first address has no locality, the label
                // reads "unknown".
                geoCoder.getFromLocation(location.latitude, location.longitude, 1) { addresses ->
                    runOnUiThread {
                        currentCity = addresses.getOrNull(0)?.locality ?: "unknown"
                        binding.currentLocation.text = currentCity
                    }
                }
            } else Thread {
                // This catch handles IOException on the worker thread, so a failed lookup leaves
                // the label and currentCity unchanged. The outer catch only covers the synchronous
                // part of the API 33 branch.
                try {
                    (geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                        ?.getOrNull(0)?.locality ?: "unknown").apply {
                            runOnUiThread {
                                currentCity = this
                                binding.currentLocation.text = this
                            }
                        }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on each success: it shows the data box, hides the spinner, and builds a new
     * HourlyAdapter from the hourly list, so data bound earlier is replaced.
     */
    private fun handleSuccessResponse(weatherData: WeatherData) {
        binding.weatherDataBox.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        this.weatherData = weatherData
        binding.weatherData = weatherData
        val hourlyAdapter = HourlyAdapter(weatherData.hourly)
        binding.rvHourly.adapter = hourlyAdapter
    }

    /**
     * Builds a 10000 ms, high-accuracy request only so that the settings client can check whether
     * it could be met; no location updates are requested here.
     */
    private fun createLocationRequest() {
        // Create locationRequest object
        val locationRequest = LocationRequest.Builder(10000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()


        // create settingsRequest object and pass locationRequest object in
        val settingsBuilder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        // create settingsClient
        val settingsClient = LocationServices.getSettingsClient(this)

        val task =
            settingsClient.checkLocationSettings(settingsBuilder.build())

        // Only a resolvable failure leads anywhere, by launching the system dialog through
        // registration. Other failures and a passing check add no further step here, so no helper
        // is created by this path.
        task.addOnFailureListener(this) { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution.intentSender)
                            .setFillInIntent(Intent()).build()
                    registration.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    override fun onLocationDataChanged(location: Location?) {
        // Null locations are ignored without setting the flag, so the helper's next callback still
        // gets a chance to load data.
        if (!isDataLoaded && location != null) {
            isDataLoaded = true
            getAddress(location)
            weatherActivityViewModel.getWeatherData(location.latitude, location.longitude)
        }
    }

    override fun getResId(): Int {
        return R.layout.activity_weather_forecast
    }

    /**
     * Loads one native ad with the unit id from the Native_ad string. Once it arrives, the
     * nativeTemplateView in this layout shows it with default template styles.
     */
    fun NativeAds()
    {
        val adLoader = AdLoader.Builder(context, context.getString(R.string.Native_ad))
            .forNativeAd { nativeAd ->
                // Show the ad.
                val styles = NativeTemplateStyle.Builder()
                    .build()
                val template = findViewById<TemplateView>(R.id.nativeTemplateView)
                template.setStyles(styles)

                template.setNativeAd(nativeAd)
            }
            .build()
        // The request is sent once per onReady call, and the template view is looked up only when
        // an ad arrives.
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
