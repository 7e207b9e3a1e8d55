/*
 * Starts location updates for a screen and forwards each fix to a registered
 * LocationDataChangeListener through a LocationListener it owns. Without location permission or a
 * network connection, onCreate does nothing. Otherwise it requests GPS updates and also pushes the
 * fused provider's last known location once, if there is one. The data listener can be set before
 * or after onCreate, because it is stored here and handed to the inner listener whenever that
 * listener exists.
 */
package com.jalvalix.map.compass.digital.weather.compass.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvalix.map.compass.digital.weather.utils.Utils
import com.google.android.gms.location.LocationServices

class LocationHelper(private val context: Context) {

    private var mLocationListener: LocationListener? = null
    private var mLocationValueListener: LocationDataChangeListener? = null

    fun onCreate() {

        if (permissionGranted(context).not())
            return

        // Without a network connection nothing is registered, and a later setLocationValueListener
        // call only stores the listener.
        if (Utils.isNetworkAvailable(context).not())
            return

        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Define a listener that responds to location updates
        mLocationListener = LocationListener().apply {
            // Hands over a listener set earlier, which may still be null at this point.
            setLocationValueListener(mLocationValueListener)
            // The updates end when the screen that asked for them is destroyed.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // If the context is not a LifecycleOwner, no observer is added and these updates
                // are never removed here.
                override fun onDestroy(owner: LifecycleOwner) = locationManager.removeUpdates(this@apply)
            })
        }

        // Register the listener with the Location Manager to receive location updates
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // GPS updates arrive at most every 5000 ms, and only after at least 10 metres of
            // movement.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000 * 5,
                10f,
                mLocationListener as LocationListener
            )
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            // The last known fix arrives asynchronously and goes through the same listener as the
            // GPS fixes.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    mLocationListener!!.onLocationChanged(location)
                }
            }
        }
    }

    fun setLocationValueListener(locationValueListener: LocationDataChangeListener) {
        mLocationValueListener = locationValueListener
        mLocationListener?.let {
            it.setLocationValueListener(locationValueListener)
        }
    }

    interface LocationDataChangeListener {
        fun onLocationDataChanged(location: Location?)

    }

    companion object {

        /**
         * Returns true if either fine or coarse permission is held. A null context throws at the
         * !! operator.
         */
        fun permissionGranted(context: Context?): Boolean {
            return ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The result reaches the activity's onRequestPermissionsResult with REQUEST_CODE.
         */
        fun requestPermission(activity: Activity) {
            activity.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), REQUEST_CODE
            )
        }

        const val REQUEST_CODE = 1111
    }
}
