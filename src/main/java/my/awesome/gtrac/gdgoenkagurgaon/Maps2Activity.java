/*
 * Shows a bus route and its vehicle on a map. onCreate reads the route ids, vehicle id and
 * tracking server URL from the starting intent, adds a map fragment and waits for the map. When
 * the map is ready, the route's stops are fetched once from the school server and placed as
 * markers. A repeating task then polls the tracking server for the vehicle's history every 15
 * seconds: the first position creates the bus marker and centres the camera, and later ones
 * animate it. Replies arrive on the main thread through ServiceGenerator's executor, and onDestroy
 * clears the handler so polling stops.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follows a child's bus live: the route's stops as markers, and the bus marker moved to each new
 * position that the tracking server gives.
 */
public class Maps2Activity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Set only in onMapReady. Both fetches start there rather than in onCreate because their
     * callbacks draw on this map.
     */
    GoogleMap mMap;
    /**
     * Null until the first vehicle reply arrives; get_vehicle uses null to choose between adding
     * the marker and animating it.
     */
    Marker bus;
    /**
     * Main-thread handler shared by the polling task and the marker animation call; onDestroy
     * clears everything posted to it.
     */
    Handler handler = new Handler();
    String route_id, route_id2, veh_id, url;
    TextView routename, time_region, vehicle;
    stopinterface stop_service;
    tracking_interface tracking_service;
    List<stops> stop_list;
    /**
     * Latest history reply from the tracking server; only its last entry is used.
     */
    List<vehicle_position> dof;

    /**
     * One self-reposting chain: each run asks for the position and then schedules the next run,
     * until onDestroy removes it.
     */
    Runnable ask = new Runnable() {
        @Override
        public void run() {
            get_vehicle();
            // asks again after the 12 s marker animation has ended
            handler.postDelayed(this, 15000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        route_id = getIntent().getStringExtra("route_id");
        route_id2 = getIntent().getStringExtra("route_id2");
        veh_id = getIntent().getStringExtra("veh_id");
        url = getIntent().getStringExtra("url");
        // The tracking server's URL comes from the intent, while the stop service uses
        // singletonclass.base_url.
        tracking_service = new ServiceGenerator(url).createService(tracking_interface.class);
        routename = (TextView) findViewById(R.id.routename);
        time_region = (TextView) findViewById(R.id.time_region);
        vehicle = (TextView) findViewById(R.id.vehicle);
        routename.setText(getIntent().getStringExtra("routename"));
        time_region.setText(getIntent().getStringExtra("time_region"));

        // The map fragment is added in code into the R.id.map container, and getMapAsync later
        // calls onMapReady on this activity.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        get_stops();
        // The first poll is posted at once; each later one follows 15 s after the previous run.
        handler.post(ask);
    }

    /**
     * Fetches the stops by both route ids from the base server and adds one titled marker per
     * stop, parsing the string coordinates to doubles. A failed call or a null body adds nothing,
     * and a coordinate that does not parse throws inside the callback.
     */
    void get_stops() {
        stop_service = new ServiceGenerator(singletonclass.base_url).createService(stopinterface.class);
        stop_service.stops_by_route(route_id, route_id2).enqueue(new Callback<List<stops>>() {
            @Override
            public void onResponse(Call<List<stops>> call, Response<List<stops>> response) {
                stop_list = response.body();
                if (stop_list != null) {
                    for (stops stop : stop_list) {
                        mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(stop.getLat()), Double.parseDouble(stop.getLng())))
                                .title(stop.getName()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<stops>> call, Throwable t) {
            }
        });
    }

    /**
     * Asks the tracking server for the vehicle's position history. A null or empty reply, or one
     * arriving after the activity is destroyed, leaves the map and text unchanged.
     */
    void get_vehicle() {
        tracking_service.historyreplay(veh_id).enqueue(new Callback<List<vehicle_position>>() {
            @Override
            public void onResponse(Call<List<vehicle_position>> call, Response<List<vehicle_position>> response) {
                dof = response.body();
                if (dof != null && dof.size() != 0 && !isDestroyed()) {
                    // the last entry is where the vehicle is now
                    vehicle_position now = dof.get(dof.size() - 1);
                    LatLng position = new LatLng(Double.parseDouble(now.getLat()), Double.parseDouble(now.getLng()));
                    // First position: add the marker and jump the camera to zoom 15. Later
                    // positions: glide the existing marker along a spherical path instead of
                    // replacing it.
                    if (bus == null) {
                        bus = mMap.addMarker(new MarkerOptions().position(position).title(now.getVeh_reg()));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                    } else {
                        mapforanimation.animateMarkerToGB(bus, position, new LatLngInterpolator.Spherical(), mMap, handler);
                    }
                    // The status line joins the registration, the speed in km/h and the last
                    // contact time.
                    vehicle.setText(now.getVeh_reg() + "   " + now.getSpeed() + " km/h   " + now.getLastcontact());
                }
            }

            @Override
            public void onFailure(Call<List<vehicle_position>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending poll so no new request starts after the activity is gone; replies
        // already in flight are stopped by the isDestroyed check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
