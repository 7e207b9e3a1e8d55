// Stand-in for Google Maps' GoogleMap: shows each camera update's target and zoom as text in the map's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import java.util.Locale;

public final class GoogleMap {
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * Duration and callback are ignored here.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // Example: "51.50740, -0.12780 @ 15.0"
        view.setText(String.format(Locale.US, "%.5f, %.5f @ %.1f", update.target.latitude, update.target.longitude, update.zoom));
    }

    public interface CancelableCallback {
    }
}
