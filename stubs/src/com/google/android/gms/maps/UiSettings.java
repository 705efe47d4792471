// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean mZoomControls;

    public void setZoomControlsEnabled(boolean enabled) {
        // Only stored; no controls appear.
        mZoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControls;
    }
}
