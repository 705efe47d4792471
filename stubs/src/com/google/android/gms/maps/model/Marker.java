// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a titled position on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng mPosition;
    private final String mTitle;

    public Marker(LatLng position, String title) {
        mPosition = position;
        mTitle = title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }
}
