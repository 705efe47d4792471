/*
 * Checks pieces that need no login flow. list_click shows its message argument, and two other
 * fragments inflate in a bare host. chkdate.current_window returns 1 or 2 for the window
 * containing the present time and 3 when neither contains it. The three LatLngInterpolator kinds
 * give the expected points between two positions.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/** The other fragments, the time windows and the interpolators. */
public class RulesTest extends AppCase {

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
        // Formats the present time plus the offset in the app's full date-time pattern, so the
        // windows are set relative to the real clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void windowsSortTheTimeOfDay() throws Exception {
        long hour = 3600000;
        // Window one around now gives 1; window one past and window two around now gives 2; both
        // windows past, or in the future, gives 3.
        assertEquals(1, new chkdate().current_window(at(-hour), at(hour), at(2 * hour), at(3 * hour)));
        assertEquals(2, new chkdate().current_window(at(-3 * hour), at(-2 * hour), at(-hour), at(hour)));
        assertEquals(3, new chkdate().current_window(at(-3 * hour), at(-2 * hour), at(hour), at(2 * hour)));
        // overlapping windows: the first wins
        assertEquals(1, new chkdate().current_window(at(-hour), at(hour), at(-hour), at(hour)));
        // the bounds are exclusive: a window that ended a second ago, or starts in a second, is out
        assertEquals(3, new chkdate().current_window(at(-hour), at(-1000), at(1000), at(hour)));
        // A time with no date part fails to parse, and the ParseException propagates out of
        // current_window.
        assertThrows(ParseException.class, () -> new chkdate().current_window("07:00", at(hour), at(hour), at(hour)));
    }

    @Test
    public void interpolatorsFindThePointsBetween() {
        LatLng a = new LatLng(10, 20), b = new LatLng(20, 40);
        assertAt(15, 30, new LatLngInterpolator.Linear().interpolate(0.5f, a, b), 1e-6);
        assertAt(20, 40, new LatLngInterpolator.Linear().interpolate(1f, a, b), 1e-6);
        // Linear sweeps back through 0; LinearFixed crosses the antimeridian
        assertAt(0, 0, new LatLngInterpolator.Linear().interpolate(0.5f, new LatLng(0, 170), new LatLng(0, -170)), 1e-6);
        assertAt(0, 180, new LatLngInterpolator.LinearFixed().interpolate(0.5f, new LatLng(0, 170), new LatLng(0, -170)), 1e-6);
        // Spherical midpoints: 45 degrees along the equator and 30 degrees up a meridian, both on
        // great circles from the origin.
        assertAt(0, 45, new LatLngInterpolator.Spherical().interpolate(0.5f, new LatLng(0, 0), new LatLng(0, 90)), 1e-6);
        assertAt(30, 0, new LatLngInterpolator.Spherical().interpolate(0.5f, new LatLng(0, 0), new LatLng(60, 0)), 1e-6);
        // near-equal points: the start is kept rather than dividing by almost zero
        LatLng near = new LatLng(28.44210000001, 77.0563);
        assertSame(near, new LatLngInterpolator.Spherical().interpolate(0.5f, near, new LatLng(28.4421, 77.0563)));
    }
}
