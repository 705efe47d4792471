package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/** Job 15, the other fragments; job 16, the time windows and the interpolators. */
public class RulesTest extends AppCase {

    Fragment show(Fragment fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.fragment_container);
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        waitFor(() -> fragment.getView() != null);
        assertSame(container, fragment.getView().getParent());
        return fragment;
    }

    @Test
    public void otherFragmentsShowTheirLayouts() throws Exception {
        list_click click = new list_click();
        Bundle bundle = new Bundle();
        bundle.putString("message", "School closes at noon");
        click.setArguments(bundle);
        show(click);
        assertEquals("School closes at noon", ((TextView) click.getView().findViewById(R.id.textView13)).getText().toString());
        show(new GalleryFragment());
        show(new nointernet());
    }

    static String at(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void windowsSortTheTimeOfDay() throws Exception {
        long hour = 3600000;
        assertEquals(1, new chkdate().main_date(at(-hour), at(hour), at(2 * hour), at(3 * hour)));
        assertEquals(2, new chkdate().main_date(at(-3 * hour), at(-2 * hour), at(-hour), at(hour)));
        assertEquals(3, new chkdate().main_date(at(-3 * hour), at(-2 * hour), at(hour), at(2 * hour)));
        // overlapping windows: the first wins
        assertEquals(1, new chkdate().main_date(at(-hour), at(hour), at(-hour), at(hour)));
        // the bounds are exclusive: a window that ended a second ago, or starts in a second, is out
        assertEquals(3, new chkdate().main_date(at(-hour), at(-1000), at(1000), at(hour)));
        assertThrows(ParseException.class, () -> new chkdate().main_date("07:00", at(hour), at(hour), at(hour)));
    }

    static void assertAt(double lat, double lng, LatLng position) {
        assertEquals(lat, position.latitude, 1e-6);
        assertEquals(lng, position.longitude, 1e-6);
    }

    @Test
    public void interpolatorsFindThePointsBetween() {
        LatLng a = new LatLng(10, 20), b = new LatLng(20, 40);
        assertAt(15, 30, new LatLngInterpolator.Linear().interpolate(0.5f, a, b));
        assertAt(20, 40, new LatLngInterpolator.Linear().interpolate(1f, a, b));
        // Linear sweeps back through 0; LinearFixed crosses the antimeridian
        assertAt(0, 0, new LatLngInterpolator.Linear().interpolate(0.5f, new LatLng(0, 170), new LatLng(0, -170)));
        assertAt(0, 180, new LatLngInterpolator.LinearFixed().interpolate(0.5f, new LatLng(0, 170), new LatLng(0, -170)));
        assertAt(0, 45, new LatLngInterpolator.Spherical().interpolate(0.5f, new LatLng(0, 0), new LatLng(0, 90)));
        assertAt(30, 0, new LatLngInterpolator.Spherical().interpolate(0.5f, new LatLng(0, 0), new LatLng(60, 0)));
        // near-equal points: the start is kept rather than dividing by almost zero
        LatLng near = new LatLng(28.44210000001, 77.0563);
        assertSame(near, new LatLngInterpolator.Spherical().interpolate(0.5f, near, new LatLng(28.4421, 77.0563)));
    }
}
