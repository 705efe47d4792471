package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets replies that are not awaited arrive, and fail to change anything. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE);
    }

    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
