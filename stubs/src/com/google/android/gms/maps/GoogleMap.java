// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap: keeps its markers and camera
// target; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Not in the public GoogleMap API; returns the live list of added markers.
     */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }
}
