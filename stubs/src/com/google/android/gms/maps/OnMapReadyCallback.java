// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps is
// not served by Maven Central; the map renderer is not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
