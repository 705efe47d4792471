/*
 * Tests push handling. A push intent sent to FirebaseMessagingService must post a notification
 * whose content intent opens notification_activity with the same header, message and school
 * number. The message screen shows them; once it has the base URL, meaning get_base_url is 1, its
 * OK and close controls open home, or show the no-internet text when offline. The call control
 * dials only with CALL_PHONE granted. The token tests start FirebaseInstanceIDService and check
 * where the token ends up with and without a saved child count.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The push message, the message screen and the push token. */
public class PushTest extends AppCase {

    /**
     * The extras a push carries; Snumber is the number the call control dials.
     */
    static Intent message() {
        return new Intent().putExtra("message", "Bus 11 is running 10 minutes late")
                .putExtra("header", "Transport").putExtra("Snumber", "01244000000");
    }

    notification_activity openMessage() {
        return Robolectric.buildActivity(notification_activity.class, message()).setup().get();
    }

    @Test
    public void pushShowsANotificationThatOpensTheMessage() {
        // Starting the service with the message intent is how the test delivers a push.
        Robolectric.buildService(FirebaseMessagingService.class, message()).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 0, and its text is the push message.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Example School", shadowOf(shown).getContentTitle().toString());
        assertEquals("Bus 11 is running 10 minutes late", shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent wrapped by the pending intent, so its target and
        // extras can be checked.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(notification_activity.class.getName(), open.getComponent().getClassName());
        assertEquals("Transport", open.getStringExtra("header"));
        assertEquals("Bus 11 is running 10 minutes late", open.getStringExtra("message"));
        assertEquals("01244000000", open.getStringExtra("Snumber"));
    }

    @Test
    public void messageScreenShowsTheMessageAndOkOpensHomeOnceTheBaseUrlCame() throws Exception {
        notification_activity screen = openMessage();
        assertEquals("Transport", ((TextView) screen.findViewById(R.id.uppr)).getText().toString());
        assertEquals("Bus 11 is running 10 minutes late", ((TextView) screen.findViewById(R.id.lower)).getText().toString());
        // The OK control opens home only after the base URL reply has set get_base_url to 1.
        waitFor(() -> screen.get_base_url == 1);
        screen.findViewById(R.id.button2).performClick();
        assertEquals(".Navigationdrawer", started(screen));

        // A second screen checks that the close control also leads home.
        notification_activity again = openMessage();
        waitFor(() -> again.get_base_url == 1);
        again.findViewById(R.id.cross).performClick();
        assertEquals(".Navigationdrawer", started(again));
    }

    @Test
    public void messageScreenOfflineShowsTheNoInternetText() throws Exception {
        notification_activity screen = openMessage();
        waitFor(() -> screen.get_base_url == 1);
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline only after the base URL has arrived tests the connectivity check on close:
        // the no-internet text shows and nothing starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.findViewById(R.id.cross).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView31).getVisibility());
        assertNull(started(screen));
    }

    @Test
    public void callDialsTheSchoolOnlyWithPermission() {
        notification_activity screen = openMessage();
        // Without CALL_PHONE the tap starts nothing.
        screen.findViewById(R.id.call).performClick();
        assertNull(started(screen));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.call).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is tel: followed by the Snumber extra.
        assertEquals("tel:01244000000", call.getDataString());
    }

    @Test
    public void tokenIsKeptBeforeRegistration() {
        // With no saved count, the new token is only kept in preferences and the server receives
        // nothing.
        Robolectric.buildService(FirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs().getString("token", null));
        assertNull(server.token(TWO_CHILDREN));
    }

    @Test
    public void tokenIsSentOnceRegistered() throws Exception {
        // A saved count marks the device as registered, so the token is sent to the server, a
        // toast confirms it, and the local copy is removed.
        prefs().edit().putString("count", "2").putString("phone", TWO_CHILDREN).commit();
        Robolectric.buildService(FirebaseInstanceIDService.class).create().startCommand(0, 1);
        waitFor(() -> "your Phone is registered successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.token(TWO_CHILDREN));
        assertNull(prefs().getString("token", null));
    }
}
