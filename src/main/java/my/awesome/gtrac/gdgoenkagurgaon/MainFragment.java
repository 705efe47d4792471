/*
 * Shows a Google map with zoom controls. onCreateView looks for a map fragment at mapwhere,
 * creates and commits one if none is found, and asks it for the map asynchronously. onMapReady
 * then stores the map and turns on the zoom buttons.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MainFragment extends Fragment implements OnMapReadyCallback {

    SupportMapFragment mSupportMapFragment;

    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.activity_maps, container, false);


        mSupportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapwhere);
        if (mSupportMapFragment == null) {
            FragmentTransaction fragmentTransaction =getFragmentManager().beginTransaction();
            mSupportMapFragment = SupportMapFragment.newInstance();
            fragmentTransaction.replace(R.id.mapwhere, mSupportMapFragment).commit();

        }
        if (mSupportMapFragment != null) {

            // The callback fires later, so mMap stays null until onMapReady runs, and any code
            // that uses it must wait for that.
            mSupportMapFragment.getMapAsync(this);
        }


        return view;
    }


    public void onMapReady(GoogleMap map) {

        mMap = map;
        mMap.getUiSettings().setZoomControlsEnabled(true);
    }

}
