/*
 * Adapts the platform location callback to LocationDataChangeListener, forwarding only new fixes.
 * The provider and status callbacks do nothing.
 */
package com.jalvalix.map.compass.digital.weather.compass.location

import android.location.Location
import android.os.Bundle

class LocationListener : android.location.LocationListener {

    private var mLocationValueListener: LocationHelper.LocationDataChangeListener? = null

    /**
     * A replacement listener takes effect from the next fix, and null stops forwarding.
     */
    fun setLocationValueListener(locationValueListener: LocationHelper.LocationDataChangeListener?) {
        mLocationValueListener = locationValueListener
    }

    override fun onLocationChanged(location: Location) {
        // With no data listener set, the fix is dropped rather than queued.
        mLocationValueListener?.onLocationDataChanged(location)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

}
