/*
 * Shows an analog compass whose dial and degree views turn with the device, labelled with the
 * current coordinates and a street address. onReady resolves the system services and registers the
 * launcher for the location-settings dialog. It then attaches a SensorListener if a magnetic
 * sensor exists, binds the views, and walks the location path: permission, then GPS on, then a
 * LocationHelper whose callback feeds onLocationDataChanged. The sensor listener is started in
 * onStart and stopped in onStop. The theme and the chosen dial image are kept in default
 * preferences and read back when the views are bound.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import com.jalvalix.map.compass.digital.weather.AdsIntegration.InterstitialHelperNew
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.compass.sensors.SensorListener
import com.jalvalix.map.compass.digital.weather.databinding.ActivityAnalogCompassBinding
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper.get
import com.jalvalix.map.compass.digital.weather.utils.PreferenceHelper.set
import com.jalvalix.map.compass.digital.weather.utils.Utils
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.Locale

class AnalogCompassActivity : BaseActivity<ActivityAnalogCompassBinding>(), SensorListener.OnValueChangedListener,
    LocationHelper.LocationDataChangeListener {

    /**
     * Stays null when the device has no magnetic-field sensor, so the start and stop calls in
     * onStart and onStop then do nothing.
     */
    private var mSensorListener: SensorListener? = null
    private var mMagneticSensor: Sensor? = null
    private lateinit var mSensorManager: SensorManager
    private lateinit var registration: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Assigned in three places (the settings-dialog result, onReady and the permission result),
     * each building a new helper and registering this activity as its listener.
     */
    private lateinit var mLocationHelper: LocationHelper
    private lateinit var manager: LocationManager

    override fun getResId(): Int {
        return R.layout.activity_analog_compass
    }

    override fun onReady() {
        // manager and registration must be set before the location branch below, because the GPS
        // check reads manager and createLocationRequest launches registration.
        manager = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mSensorManager = getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        registration = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {
                // Only an accepted settings dialog starts location updates; if the user cancels,
                // no helper is created and the coordinate and address texts keep their previous
                // content.
                mLocationHelper = LocationHelper(this@AnalogCompassActivity).apply {
                    setLocationValueListener(this@AnalogCompassActivity)
                }
                mLocationHelper.onCreate()
            }
        }

        // Without a magnetic sensor, the no-sensor dialog is shown and no rotation callbacks are
        // wired up, but the location setup below still runs.
        if (mMagneticSensor != null) {
            mSensorListener = SensorListener(getContext())
            mSensorListener?.setOnValueChangedListener(this)
        } else {
            showNoSensorDialog()
        }

        initViews(getBinding())

        // Four outcomes: granted with GPS off opens the settings dialog; granted with GPS on
        // starts the helper; not granted after an earlier denial shows the rationale dialog;
        // otherwise the permission is requested directly.
        if (LocationHelper.permissionGranted(getContext())) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                createLocationRequest()
            else {
                mLocationHelper = LocationHelper(this).apply {
                    setLocationValueListener(this@AnalogCompassActivity)
                }
                mLocationHelper.onCreate()
            }
        } else {
            // shouldShowRequestPermissionRationale returns true when the user has denied this
            // permission before, so that case is sent to the explanatory dialog instead of a new
            // system prompt.
            val shouldShowRationale = shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (shouldShowRationale) {
                showPermissionRequiredDialog()
            } else {
                LocationHelper.requestPermission(getActivity())
            }
        }
    }

    private fun showPermissionRequiredDialog() {
        PermissionsRequiredDialog(
            context = getContext(),
            description = getString(R.string.message_permissions_required_for_location_data),
            permissionTitle = getString(R.string.location),
            permissionDescription = getString(R.string.used_to_get_device_location),
            icon = R.drawable.ic_location,
            buttonClickListener = object : PermissionsRequiredDialog.OnButtonClickListener {

                override fun onPositive(dialog: PermissionsRequiredDialog) {
                    // Opens this app's details page in system settings, addressed by a package:
                    // URI built from packageName, where the user can grant location access by
                    // hand.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null))
                    )
                    dialog.dismiss()
                }

                override fun onNegative(dialog: PermissionsRequiredDialog) {
                    dialog.dismiss()
                }
            }
        ).show()
    }

    private fun initViews(binding: ActivityAnalogCompassBinding) {
        binding.address.isSelected = true

        // The preference holds a drawable resource id; when nothing is stored yet,
        // compass_analog_1 is shown.
        binding.compass.setCompassImageResource(
            PreferenceHelper.defaultPrefs(getContext()).get("SELECTED_ANALOG_COMPASS", R.drawable.compass_analog_1)
        )

        // With no stored THEME, the default 1 equals AppCompatDelegate.MODE_NIGHT_NO, so the
        // dark-theme icon is shown as the way to switch to dark.
        binding.btnTheme.setImageResource(
            if (PreferenceHelper.defaultPrefs(getContext()).get("THEME", 1) == 1)
                R.drawable.ic_dark_theme
            else
                R.drawable.ic_light_theme
        )

        binding.btnBack.onClick {
            finish()
        }

        binding.btnTheme.onClick {
            InterstitialHelperNew.increaseAdCounter()

            // Only an explicit MODE_NIGHT_NO switches to night; any other current mode, including
            // follow-system, switches to day. The stored value always matches the mode that was
            // just applied.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                PreferenceHelper.defaultPrefs(getContext()).set("THEME", AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                PreferenceHelper.defaultPrefs(getContext()).set("THEME", AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        // Each dial choice is applied at once and saved, so the next initViews restores the same
        // image.
        binding.cvCompassAnalog1.onClick {
            binding.compass.setCompassImageResource(R.drawable.compass_analog_1)
            PreferenceHelper.defaultPrefs(getContext()).set("SELECTED_ANALOG_COMPASS", R.drawable.compass_analog_1)
            InterstitialHelperNew.increaseAdCounter()

        }
        binding.cvCompassAnalog2.onClick {
            binding.compass.setCompassImageResource(R.drawable.compass_analog_2)
            PreferenceHelper.defaultPrefs(getContext()).set("SELECTED_ANALOG_COMPASS", R.drawable.compass_analog_2)
            InterstitialHelperNew.increaseAdCounter()
        }

        // A tap acts only when permission is granted and GPS is off, reopening the settings
        // dialog; in all other states it does nothing.
        binding.latLng.setOnClickListener {

            if (LocationHelper.permissionGranted(getContext())) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    createLocationRequest()
            }

        }

    }

    // Asks the user to turn on location when the settings check fails with a resolvable error.
    private fun createLocationRequest() {
        // Asks for high-accuracy updates every 10000 ms; this request is only used to check the
        // device settings and is not used to fetch locations here.
        val locationRequest = LocationRequest.Builder(10000).apply {
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest.build())

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // A successful check is ignored, since the caller already decided based on GPS.
        // Non-resolvable failures are dropped silently. The listener is activity-scoped, so the
        // Tasks API removes it when the activity stops.
        task.addOnFailureListener(this) { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution.intentSender).setFillInIntent(Intent()).build()
                    // The user's answer comes back through the result callback registered in
                    // onReady.
                    registration.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    override fun onRotationChanged(
        azimuth: Float,
        roll: Float,
        pitch: Float
    ) {
        // Both views get the same three angles; if either returns null from getSensorValue, only
        // that view's update is skipped.
        getBinding().compass.getSensorValue()?.setRotation(azimuth, roll, pitch)
        getBinding().degree.getSensorValue()?.setRotation(azimuth, roll, pitch)
    }

    override fun onStart() {
        super.onStart()
        // Started after super.onStart and stopped before super.onStop, so sensor events arrive
        // only while the activity is started.
        mSensorListener?.start()
    }

    override fun onStop() {
        mSensorListener?.stop()
        super.onStop()
    }


    override fun onLocationDataChanged(location: Location?) {
        if (location != null) {
            // The address lookup starts before the coordinates are formatted; its text is set on
            // the main thread once the geocoder answers.
            getAddress(location)

            // Each coordinate is narrowed to Float before formatting, keeping about seven
            // significant digits (for example 12.3456789 becomes about 12.345679). Longitude is
            // placed before latitude in the joined text.
            val lon = Utils.formatDms(location.longitude.toFloat())+" "+Utils.getDirectionText(location.longitude.toFloat())
            val lat = Utils.formatDms(location.latitude.toFloat())+" "+Utils.getDirectionText(location.latitude.toFloat())

            getBinding().latLng.text = String.format("%s, %s", lon,lat)
        }
    }

    private fun getAddress(location: Location) {
        var addressTemp = "unknown"
        // A new Geocoder is built on every location update, using the device's default locale for
        // the returned address text.
        val mGeocoder = Geocoder(getContext(), Locale.getDefault())
        try {

            // From API 33 the listener overload is used, and the geocoder calls back when done.
            // Older versions use the blocking overload on a new thread, which is started once per
            // update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mGeocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                ) { adrs ->

                    addressTemp = adrs.getOrNull(0)?.getAddressLine(0) ?: "unknown"
                    runOnUiThread { getBinding().address.text = addressTemp }
                }
            } else Thread {
                // The older blocking call may return null, hence the extra safe call on the list.
                // It waits on the network, so it runs off the main thread.
                try {
                    val adrs = mGeocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                    // An empty or null result, or a missing first line, falls back to "unknown";
                    // only the first line of at most one address is used.
                    addressTemp = adrs?.getOrNull(0)?.getAddressLine(0) ?: "unknown"

                    runOnUiThread { getBinding().address.text = addressTemp }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()


        } catch (e: IOException) {
            // This catch covers the Geocoder setup and the API 33 call made on this thread; an
            // IOException from the background thread is caught inside that thread instead.
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other codes are ignored. The same GPS check as in onReady decides between
        // the settings dialog and starting updates.
        if (requestCode == LocationHelper.REQUEST_CODE) {
            // If the permission was denied, nothing further happens here: no dialog is shown and
            // location stays off.
            if (LocationHelper.permissionGranted(getContext())) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    createLocationRequest()
                else {
                    mLocationHelper = LocationHelper(this).apply {
                        setLocationValueListener(this@AnalogCompassActivity)
                    }
                    mLocationHelper.onCreate()
                }
            }
        }
    }

}
