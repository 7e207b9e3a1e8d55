// Stand-in for Google Maps' SupportMapFragment: its view is a TextView, and the map is handed out once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pending != null) {
            deliver();
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending = callback;
        if (getView() != null) {
            deliver();
        }
    }

    // Like the real map, the callback runs later on the main thread.
    private void deliver() {
        OnMapReadyCallback callback = pending;
        GoogleMap map = new GoogleMap((TextView) getView());
        pending = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
