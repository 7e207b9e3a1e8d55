/*
 * Runs a digital compass screen that turns dial views with sensor rotation and shows the device's
 * coordinates and a street address. onReady looks for a magnetometer, wires the views, then starts
 * location in one of three ways: it builds a LocationHelper at once when permission is granted and
 * GPS is on, shows a settings prompt through createLocationRequest when GPS is off, or asks for
 * permission. The settings prompt result and the permission result both lead back to building a
 * LocationHelper, which reports fixes to onLocationDataChanged. Rotation updates flow only between
 * onStart and onStop. The chosen dial and theme persist in default preferences.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper.Companion.permissionGranted
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper.Companion.requestPermission
import com.jalvalix.map.compass.digital.weather.compass.sensors.SensorListener
import com.jalvalix.map.compass.digital.weather.databinding.ActivityDigitalCompassBinding
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.Utils
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.Locale

/**
 * Serves as the listener for both sources: SensorListener drives onRotationChanged and
 * LocationHelper drives onLocationDataChanged.
 */
class DigitalCompassActivity : BaseActivity<ActivityDigitalCompassBinding>(),
    SensorListener.OnValueChangedListener, LocationHelper.LocationDataChangeListener {
    /**
     * Used only to test for a magnetometer; when it is null no SensorListener is built, so the
     * safe calls in onStart and onStop do nothing.
     */
    private var mMagneticSensor: Sensor? = null
    private var mSensorListener: SensorListener? = null
    /**
     * Assigned only on the three location-start paths and read only right after each assignment.
     * If permission is refused or the settings prompt is cancelled it stays unset, so any new read
     * must handle that.
     */
    private lateinit var mLocationHelper: LocationHelper
    private lateinit var mSensorManager: SensorManager
    /**
     * Launched only from the failure listener in createLocationRequest, with the resolution the
     * settings check returns.
     */
    private lateinit var registration: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var manager: LocationManager

    override fun onReady() {
        // Used solely to ask whether the GPS provider is enabled before choosing between the
        // settings prompt and starting updates.
        manager = getContext().getSystemService(LOCATION_SERVICE) as LocationManager
        mSensorManager = getContext().getSystemService(SENSOR_SERVICE) as SensorManager
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Starts location updates once the user has turned location on from the settings prompt
        registration = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                mLocationHelper = LocationHelper(this)
                mLocationHelper.setLocationValueListener(this)
                mLocationHelper.onCreate()
            }
        }

        // Without a magnetic sensor the screen still opens and location still runs, but the dials
        // get no rotation.
        if (mMagneticSensor != null) {
            mSensorListener = SensorListener(getContext())
            mSensorListener?.setOnValueChangedListener(this)
        } else {
            showNoSensorDialog()
        }

        initViews(getBinding())

        if (permissionGranted(getContext())) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                createLocationRequest()
            } else {
                mLocationHelper = LocationHelper(this)
                mLocationHelper.setLocationValueListener(this)
                mLocationHelper.onCreate()
            }
        } else {
            // The rationale check is true once the user has already refused. In that case the
            // dialog sends them to app settings instead of asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRequiredDialog()
            } else {
                requestPermission(activity)
            }
        }
    }

    private fun showPermissionRequiredDialog() {
        PermissionsRequiredDialog(
            getContext(),
            getString(R.string.message_permissions_required_for_location_data),
            getString(R.string.location),
            getString(R.string.used_to_get_device_location),
            R.drawable.ic_location,
            object : PermissionsRequiredDialog.OnButtonClickListener {
                override fun onPositive(dialog: PermissionsRequiredDialog) {
                    // Opens this app's own details page in system settings, where the user can
                    // grant location by hand.
                    val i = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(i)
                    dialog.dismiss()
                }

                override fun onNegative(dialog: PermissionsRequiredDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    private fun initViews(binding: ActivityDigitalCompassBinding) {
        binding.address.isSelected = true
        // The preference stores a drawable resource id, defaulting to compass_digital_1. For
        // example, a stored compass_digital_2 shows compassBg and hides degreeOnCompass, and the
        // default does the reverse. Any other stored id hides both views.
        val selectedDigitalCompass: Int = PreferenceHelper.get(
            PreferenceHelper.defaultPrefs(getContext()), "SELECTED_DIGITAL_COMPASS", R.drawable.compass_digital_1
        )
        binding.compass.setCompassImageResource(selectedDigitalCompass)
        binding.compassBg.visibility = if (selectedDigitalCompass == R.drawable.compass_digital_2) VISIBLE else GONE
        binding.degreeOnCompass.visibility = if (selectedDigitalCompass == R.drawable.compass_digital_1) VISIBLE else GONE
        binding.degreeOnCompass.setOnCompass(true)
        // 1 stands for light and 2 for dark, matching what the theme button writes. The icon shows
        // ic_dark_theme while the stored value is 1.
        val theme: Int = PreferenceHelper.get(
            PreferenceHelper.defaultPrefs(getContext()), "THEME", 1
        )
        if (theme == 1) {
            binding.btnTheme.setImageResource(R.drawable.ic_dark_theme)
        } else {
            binding.btnTheme.setImageResource(R.drawable.ic_light_theme)
        }
        onClick(binding.btnBack) { finish() }
        onClick(
            binding.btnTheme
        ) {
            InterstitialHelperNew.increaseAdCounter()
            // The toggle reads the live night mode, not the stored THEME value. So any mode other
            // than MODE_NIGHT_NO, including follow-system, switches to light and stores 1.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                PreferenceHelper.set(
                    PreferenceHelper.defaultPrefs(getContext()), "THEME", 2
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                PreferenceHelper.set(
                    PreferenceHelper.defaultPrefs(getContext()), "THEME", 1
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        onClick(
            binding.cvCompassDigital1
        ) {
            // Each dial tap counts toward the ad counter, swaps the two overlay views and saves
            // the choice, so the next launch reopens the same dial.
            InterstitialHelperNew.increaseAdCounter()
            binding.compassBg.visibility = GONE
            binding.degreeOnCompass.visibility = VISIBLE
            binding.compass.setCompassImageResource(R.drawable.compass_digital_1)
            PreferenceHelper.set(
                PreferenceHelper.defaultPrefs(getContext()),
                "SELECTED_DIGITAL_COMPASS",
                R.drawable.compass_digital_1
            )
        }
        onClick(
            binding.cvCompassDigital2,
        ) {
            InterstitialHelperNew.increaseAdCounter()
            binding.compassBg.visibility = VISIBLE
            binding.degreeOnCompass.visibility = GONE
            binding.compass.setCompassImageResource(R.drawable.compass_digital_2)
            PreferenceHelper.set(
                PreferenceHelper.defaultPrefs(getContext()),
                "SELECTED_DIGITAL_COMPASS",
                R.drawable.compass_digital_2
            )
        }

        // Tapping the coordinates re-offers the settings prompt only when permission is held and
        // GPS is off. Otherwise the tap does nothing.
        binding.latLng.setOnClickListener {
            if (permissionGranted(getContext())) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    createLocationRequest()
                }
            }
        }
    }


    private fun createLocationRequest() {
        // Interval of 10000 ms (10 seconds) at high accuracy. The request only describes what the
        // settings check must allow and is not used to receive updates here.
        val locationRequest = LocationRequest.Builder(10000)
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY)


        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest.build())

        val client = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse?> =
            client.checkLocationSettings(builder.build())

        // Only a resolvable failure is acted on. A successful check starts nothing here, and other
        // failures are dropped.
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    // The empty fill-in intent adds no extras. The outcome returns in the
                    // registration callback, which builds the LocationHelper only on RESULT_OK.
                    registration.launch(
                        IntentSenderRequest.Builder(
                            e.resolution.intentSender
                        ).setFillInIntent(Intent()).build()
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    /**
     * All three views get the same azimuth, roll and pitch, so the dial, the on-dial degree and
     * the degree readout stay in step.
     */
    override fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float) {
        binding.compass.sensorValue.setRotation(azimuth, roll, pitch)
        binding.degreeOnCompass.sensorValue.setRotation(azimuth, roll, pitch)
        binding.degree.sensorValue.setRotation(azimuth, roll, pitch)
    }

    override fun onStart() {
        super.onStart()
        // Listening begins on start and ends on stop, so no sensor updates arrive while the screen
        // is hidden.
        mSensorListener?.start()
    }

    override fun onStop() {
        // The listener stops before super.onStop so it ends while the activity is still in its
        // started state.
        mSensorListener?.stop()
        super.onStop()
    }

    override fun onLocationDataChanged(location: Location?) {
        // A null fix is ignored and leaves the previous text on screen.
        if (location != null) {
            // The address lookup starts before the coordinates are formatted. The address text
            // may arrive after latLng is set.
            getAddress(location)
            val longitudeStr =
                Utils.formatDms(location.longitude.toFloat()) + " " + Utils.getDirectionText(location.longitude.toFloat())
            val latitudeStr =
                Utils.formatDms(location.latitude.toFloat()) + " " + Utils.getDirectionText(location.latitude.toFloat())
            // The text lists longitude first, then latitude, each as a DMS value followed by its
            // direction text.
            binding.latLng.text = String.format("%s, %s", longitudeStr, latitudeStr)
        }
    }

    private fun getAddress(location: Location) {
        // A new Geocoder is made for each fix and asks for at most one result. When the result is
        // empty or null, the address reads "unknown".
        val geocoder = Geocoder(getContext(), Locale.getDefault())
        try {
            // From API 33 the listener overload returns at once and reports addresses in a
            // callback. Below 33 the blocking call is used on a thread of its own, and it can throw
            // IOException when the geocoder service or network is unavailable. Either way the text
            // is set on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    location.latitude, location.longitude, 1
                ) { addresses: MutableList<Address> ->
                    runOnUiThread {
                        binding.address.text =
                            addresses.getOrNull(0)?.getAddressLine(0) ?: "unknown"
                    }
                }
            } else Thread {
                // This inner catch is needed because the outer try only covers code on the calling
                // thread. An IOException here leaves the old address text in place.
                try {
                    // Each location fix below API 33 starts its own thread, so lookups from fast
                    // updates can finish out of order.
                    val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    runOnUiThread { binding.address.text = addressList?.getOrNull(0)?.getAddressLine(0) ?: "unknown" }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant only starts updates: when GPS is off, the settings prompt comes first and the
        // helper is built in the registration callback.
        if (requestCode == LocationHelper.REQUEST_CODE) {
            // The grant is read again from the context instead of from grantResults, so a refusal
            // simply leaves location off.
            if (permissionGranted(getContext())) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    createLocationRequest()
                } else {
                    mLocationHelper = LocationHelper(this)
                    mLocationHelper.setLocationValueListener(this)
                    mLocationHelper.onCreate()
                }
            }
        }
    }

    override fun getResId(): Int {
        // The layout resource whose binding supplies every view used above.
        return R.layout.activity_digital_compass
    }
}
