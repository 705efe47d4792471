/*
 * Checks the tracking screen, the map fragment and the two marker-animation helpers under
 * Robolectric, using AppCase's waitFor, settle, show and assertAt. Time is moved by idling the
 * paused main looper for set durations, which runs timed posts such as polls and animation frames
 * in order. The tracking test builds Maps2Activity from route, vehicle and label extras and checks
 * the first drawn state. It then advances time to see the next report move the bus, and checks
 * that destroying the activity removes its pending poll.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tracking screen, the map fragment and the marker animations. */
public class TrackingTest extends AppCase {

    @Test
    public void trackingShowsStopsAndMovesTheBus() throws Exception {
        // Two route ids are given so stops of both routes are shown, and veh_id names the vehicle
        // whose position is polled.
        Intent intent = new Intent().putExtra("route_id", "11").putExtra("route_id2", "12").putExtra("veh_id", "101")
                .putExtra("url", "http://tracking.example/gps/").putExtra("routename", "Route 11 Sector 14")
                .putExtra("time_region", "morning ");
        ActivityController<Maps2Activity> controller = Robolectric.buildActivity(Maps2Activity.class, intent).setup();
        Maps2Activity screen = controller.get();
        assertEquals("Route 11 Sector 14", ((TextView) screen.findViewById(R.id.routename)).getText().toString());
        assertEquals("morning ", ((TextView) screen.findViewById(R.id.time_region)).getText().toString());
        // The map arrives asynchronously. Waiting for six markers ensures the stops and the bus
        // are all drawn before anything is read.
        waitFor(() -> screen.mMap != null && screen.mMap.getMarkers().size() == 6);
        GoogleMap map = screen.mMap;
        assertTrue(map.getUiSettings().isZoomControlsEnabled());
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        // Stop names and the vehicle registration all appear as marker titles, so the bus is one
        // of the six markers.
        assertTrue(titles.containsAll(List.of("Sector 14 Market", "Huda City Centre", "Sector 15 Park", "HR26 AB 1101")));
        // The bus marker and the camera both start on the first reported position. 1e-4 degrees
        // allows for rounding.
        assertAt(28.4712, 77.0428, screen.bus.getPosition(), 1e-4);
        assertAt(28.4712, 77.0428, map.getCameraPosition().target, 1e-4);
        TextView state = screen.findViewById(R.id.vehicle);
        // The status line begins with the registration and the first report's speed of 0 km/h.
        assertTrue(state.getText().toString().startsWith("HR26 AB 1101   0 km/h"));

        // Advancing the main looper's clock 15 seconds lets the next timed poll run. waitFor then
        // allows for its reply arriving later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> state.getText().toString().contains(" 28 km/h"));
        // Another 13 seconds lets the marker animation toward the new report finish at its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertAt(28.4660, 77.0520, screen.bus.getPosition(), 1e-4);
        // Still six markers, so the bus marker was moved, not added again.
        assertEquals(6, map.getMarkers().size());

        // ask is the poll runnable pending on the activity's handler. Taking the activity through
        // destroy must remove it, so no poll runs afterward.
        assertTrue(screen.handler.hasCallbacks(screen.ask));
        controller.pause().stop().destroy();
        assertFalse(screen.handler.hasCallbacks(screen.ask));
    }

    @Test
    public void mapFragmentTurnsZoomControlsOn() throws Exception {
        MainFragment fragment = new MainFragment();
        FragmentActivity host = show(fragment).getActivity();
        // The fragment's commit runs on a later main-looper turn, so the test waits for the map
        // fragment's view and then settles the remaining posts.
        waitFor(() -> fragment.mSupportMapFragment.getView() != null);
        settle();
        // The inner map fragment is registered under the mapwhere container, and its view is that
        // container's direct child.
        assertEquals(fragment.mSupportMapFragment, host.getSupportFragmentManager().findFragmentById(R.id.mapwhere));
        assertTrue(fragment.mSupportMapFragment.getView().getParent() == host.findViewById(R.id.mapwhere));
        // A one-element array lets the lambda hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        fragment.mSupportMapFragment.getMapAsync(ready -> map[0] = ready);
        // getMapAsync delivers on a later turn, so settle runs it before the map is read.
        settle();
        assertTrue(map[0].getUiSettings().isZoomControlsEnabled());
    }

    @Test
    public void animationsBringTheMarkerToItsTargetOverTime() {
        Handler handler = new Handler(Looper.getMainLooper());
        Marker marker = new Marker(new LatLng(28.40, 77.00), "bus");
        mapforanimation.animateMarkerToGB(marker, new LatLng(28.50, 77.10), new LatLngInterpolator.Linear(), null, handler);
        // After 6 s the marker is between start and target, so this animation runs longer than 6
        // s. By 12.1 s it has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(marker.getPosition().latitude > 28.41 && marker.getPosition().latitude < 28.49);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertAt(28.50, 77.10, marker.getPosition(), 1e-4);

        // The second helper is shorter: part-way at 1 s and done by 3.4 s, moving latitude down
        // from 28.50 to 28.45.
        map_for_animation2.animateMarkerToGB1(marker, new LatLng(28.45, 77.05), new LatLngInterpolator.Linear(), null, handler);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(marker.getPosition().latitude > 28.45 && marker.getPosition().latitude < 28.50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertAt(28.45, 77.05, marker.getPosition(), 1e-4);
    }
}
