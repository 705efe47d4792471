/*
 * Base class for the Robolectric tests. Before each test it starts a SchoolServer, points the
 * app's traffic at it and sets the base URL the app sets at launch; after each test it stops the
 * server. Helpers drive the main looper until a condition holds or for a fixed spell, host a
 * fragment in a bare activity, compare positions, read the app's preferences and name the next
 * started activity. The number constants choose parent accounts by their children: two, one or
 * four.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh server stand-in, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    static final String TWO_CHILDREN = "9876543210";
    static final String ONE_CHILD = "9812345678";
    static final String FOUR_CHILDREN = "9900112233";
    static final String UNKNOWN = "9000000000";
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = new SchoolServer();
        server.start();
        server.useAsProxy();
        // as the launcher, phone_no_screen, does before any other screen
        singletonclass.getobject("http://busapp.example/schoolapp/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and idles the main looper each time so posted Retrofit replies get
        // delivered. After 10 s it stops waiting, and the final assert fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets replies that are not awaited arrive, and fail to change anything. */
    static void settle() throws InterruptedException {
        // Thirty rounds of a 10 ms sleep and a looper idle, about 300 ms in all, with no condition
        // to end early.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Puts the fragment into a plain host activity's container, as a committed transaction does. */
    static Fragment show(Fragment fragment) throws InterruptedException {
        // setup drives the host through create, start and resume, so the committed fragment is
        // attached and its view created once the looper runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container takes the app's fragment_container id, so the fragment lands where the
        // app's own transactions put theirs.
        container.setId(R.id.fragment_container);
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        waitFor(() -> fragment.getView() != null);
        // Checks that the view was placed in this container and not merely inflated.
        assertSame(container, fragment.getView().getParent());
        return fragment;
    }

    static void assertAt(double lat, double lng, LatLng position, double delta) {
        assertEquals(lat, position.latitude, delta);
        assertEquals(lng, position.longitude, delta);
    }

    static SharedPreferences prefs() {
        // The app keeps its login state in the private preferences file named log.
        return RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE);
    }

    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Takes the next started activity's intent and returns its short class name, such as
        // .Navigationdrawer, or null when nothing was started. Each call consumes one intent.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
