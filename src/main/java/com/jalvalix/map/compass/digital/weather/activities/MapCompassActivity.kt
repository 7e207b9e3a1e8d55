/*
 * Shows a Google map that follows the device's location, with a compass drawn over it that turns
 * with the magnetic sensor. onReady gets the map asynchronously, looks up the location and sensor
 * services and registers the launcher for the location-settings prompt. When the map is ready,
 * onMapReady checks the permission and the GPS provider. It then asks to turn location on,
 * explains why the permission is needed, or requests it. A LocationHelper reports fixes to
 * onLocationDataChanged, which moves the camera, writes the coordinates and starts a
 * reverse-geocode lookup. Rotation values go to the compass and degree views, and the sensor
 * listener runs only between onStart and onStop.
 */
package com.jalvalix.map.compass.digital.weather.activities

import android.Manifest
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
import androidx.core.content.res.ResourcesCompat
import com.jalvalix.map.compass.digital.weather.R
import com.jalvalix.map.compass.digital.weather.activities.base.BaseActivity
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper
import com.jalvalix.map.compass.digital.weather.compass.location.LocationHelper.LocationDataChangeListener
import com.jalvalix.map.compass.digital.weather.compass.sensors.SensorListener
import com.jalvalix.map.compass.digital.weather.compass.sensors.SensorListener.OnValueChangedListener
import com.jalvalix.map.compass.digital.weather.databinding.ActivityMapCompassBinding
import com.jalvalix.map.compass.digital.weather.dialog.PermissionsRequiredDialog
import com.jalvalix.map.compass.digital.weather.utils.Utils
import com.jalvalix.map.compass.digital.weather.utils.onClick
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale

class MapCompassActivity : BaseActivity<ActivityMapCompassBinding>(), OnMapReadyCallback,
    OnValueChangedListener, LocationDataChangeListener {

    /**
     * Stays null until onMapReady, so any camera move before then does nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Left null when there is no magnetic sensor, so the start and stop calls in onStart and
     * onStop are skipped.
     */
    private var mSensorListener: SensorListener? = null
    private lateinit var mSensorManager: SensorManager

    private var mMagneticSensor: Sensor? = null

    /**
     * Launched by createLocationRequest to show the system dialog that turns location on; its
     * callback handles the answer.
     */
    private lateinit var registration: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Created in three places (the settings result, onMapReady and the permission result), and
     * each one replaces the reference held before.
     */
    private var mLocationHelper: LocationHelper? = null
    private lateinit var manager: LocationManager

    override fun getResId(): Int {
        return R.layout.activity_map_compass
    }

    override fun onReady() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        manager = getContext().getSystemService(LOCATION_SERVICE) as LocationManager
        mSensorManager = getContext().getSystemService(SENSOR_SERVICE) as SensorManager
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)


        registration =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    mLocationHelper = LocationHelper(this)
                    mLocationHelper?.setLocationValueListener(this)
                    mLocationHelper?.onCreate()
                }
            }

        // Without a magnetometer no listener is made, so the compass never turns and the user is
        // told instead.
        if (mMagneticSensor != null) {
            mSensorListener = SensorListener(getContext())
            mSensorListener?.setOnValueChangedListener(this)
        } else {
            showNoSensorDialog()
        }
        initViews(binding)
    }

    private fun initViews(binding: ActivityMapCompassBinding) {

        binding.latLng.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.colorTextBlack, null
            )
        )

        binding.address.setTextColor(
            ResourcesCompat.getColor(
                resources, R.color.colorTextBlack, null
            )
        )

        binding.degree.setColorResId(R.color.colorTextBlack)
        binding.compass.setCompassImageResource(R.drawable.compass_map)

        binding.btnBack.onClick {
            finish()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // With permission granted, a disabled GPS provider leads to the settings prompt, and an
        // enabled one starts location updates at once.
        if (LocationHelper.permissionGranted(getContext())) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                createLocationRequest()
            } else {
                mLocationHelper = LocationHelper(this)
                mLocationHelper?.setLocationValueListener(this)
                mLocationHelper?.onCreate()
            }
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRequiredDialog()
        } else {
            LocationHelper.requestPermission(getActivity())
        }
    }

    /**
     * The same azimuth, roll and pitch go to both views so the dial and the degree readout stay in
     * step.
     */
    override fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float) {
        binding.compass.sensorValue.setRotation(azimuth, roll, pitch)
        binding.degree.sensorValue.setRotation(azimuth, roll, pitch)
    }

    override fun onStart() {
        super.onStart()
        mSensorListener?.start()
    }

    override fun onStop() {
        // The listener is stopped before super.onStop, the reverse of the order used in onStart.
        mSensorListener?.stop()
        super.onStop()
    }

    private fun createLocationRequest() {

        // The request asks for a 10000 ms interval at high accuracy. It is built only to check the
        // device settings and does not ask for updates itself.
        val locationRequest =
            LocationRequest.Builder(10000)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(
            locationRequest.build()
        )

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        // Ask the user to turn on location when the settings can be resolved
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {

                    val intentSenderRequest = IntentSenderRequest.Builder(e.resolution.intentSender)
                        .setFillInIntent(Intent()).build()

                    // The answer comes back to the callback registered in onReady, which starts
                    // the LocationHelper on RESULT_OK.
                    registration.launch(intentSenderRequest)

                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    private fun moveCameraToLocation(location: LatLng) {
        // The map zooms to level 15 over a 3000 ms animation, with no callback for when it
        // finishes.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
        googleMap?.animateCamera(cameraUpdate, 3000, null)
    }

    override fun onLocationDataChanged(location: Location?) {
        // A null fix is ignored, which leaves the camera, address and coordinate text as they
        // were.
        location?.let { loc ->
            moveCameraToLocation(
                LatLng(location.latitude, location.longitude)
            )

            // The address lookup runs asynchronously, so the address text may update after the
            // coordinates below.
            getAddress(location)

            val sLongitude =
                Utils.formatDms(loc.longitude.toFloat()) + " " + Utils.getDirectionText(
                    loc.longitude.toFloat()
                )
            val sLatitude =
                Utils.formatDms(loc.latitude.toFloat()) + " " + Utils.getDirectionText(
                    loc.latitude.toFloat()
                )
            // Longitude comes first, so the text reads as "longitude, latitude", each followed by
            // its direction text.
            binding.latLng.text = String.format("%s, %s", sLongitude, sLatitude)
        }
    }

    private fun getAddress(location: Location) {
        // The geocoder uses the device's default locale, so address lines come in that language
        // where the service supports it.
        val geoCoder = Geocoder(getContext(), Locale.getDefault())

        try {
            // From API 33 the geocoder returns its result through a listener, and the address text
            // is set from there on the main thread. Older versions block until the lookup ends, so
            // they run it on a thread of their own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Only one result is asked for; an empty list shows "unknown" in place of an
                // address.
                geoCoder.getFromLocation(location.latitude, location.longitude, 1) {
                    runOnUiThread { binding.address.text = it.getOrNull(0)?.getAddressLine(0) ?: "unknown" }
                }
            } else Thread {
                // An IOException on this thread is caught here, because the outer catch cannot see
                // errors raised on another thread.
                try {
                    val list = geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                    runOnUiThread { binding.address.text = list?.getOrNull(0)?.getAddressLine(0) ?: "unknown" }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showPermissionRequiredDialog() {
        PermissionsRequiredDialog(getContext(),
            getString(R.string.message_permissions_required_for_location_data),
            getString(R.string.location),
            getString(R.string.used_to_get_device_location),
            R.drawable.ic_location,
            object : PermissionsRequiredDialog.OnButtonClickListener {
                override fun onPositive(dialog: PermissionsRequiredDialog) {
                    // Opens this app's details page in system settings, where the user can grant
                    // the location permission by hand.
                    startActivity(Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    })
                    dialog.dismiss()
                }

                override fun onNegative(dialog: PermissionsRequiredDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The branching matches the granted path of onMapReady. A denial here does nothing, so the
        // map stays without location until the next check.
        if (requestCode == LocationHelper.REQUEST_CODE) {
            if (LocationHelper.permissionGranted(getContext())) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    createLocationRequest()
                } else {
                    mLocationHelper = LocationHelper(this)
                    mLocationHelper?.setLocationValueListener(this)
                    mLocationHelper?.onCreate()
                }
            }
        }
    }

}
