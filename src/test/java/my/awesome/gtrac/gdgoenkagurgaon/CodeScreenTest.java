/*
 * Tests the code-entry screen and the automatic login against the server. Each test starts with a
 * saved phone number and push token, then builds the register activity. resend taps the resend
 * control and waits for the success toast. The tests read the texted code back from the server,
 * type it or a wrong one, and check the screen's outcome, the token held by the server and the
 * saved preferences. The auto-login tests build loginactivity and inspect the extras it passes to
 * home.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The code screen (register) and auto login (loginactivity). */
public class CodeScreenTest extends AppCase {
    register screen;

    @Before
    public void launch() {
        // commit writes synchronously, so the activity sees the number and the token as soon as it
        // is created.
        prefs().edit().putString("phone", TWO_CHILDREN).putString("token", "device-token-1").commit();
        screen = Robolectric.buildActivity(register.class).setup().get();
    }

    void resend() throws InterruptedException {
        screen.findViewById(R.id.editText2).performClick();
        waitFor(() -> "Code send Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resentCodeRegistersTheDeviceAndOpensHome() throws Exception {
        resend();
        // The server records the last code it texted to the number, and the app must have saved
        // the same code under otp.
        String code = server.lastText(TWO_CHILDREN);
        assertEquals(code, prefs().getString("otp", null));
        ((EditText) screen.findViewById(R.id.editText8)).setText(code);
        screen.findViewById(R.id.butti).performClick();
        // A correct code finishes the screen, opens home, hands the saved token to the server and
        // saves the register flag and a child count of 2.
        waitFor(() -> screen.isFinishing());
        assertEquals(".Navigationdrawer", started(screen));
        assertEquals("device-token-1", server.token(TWO_CHILDREN));
        assertEquals("Register", prefs().getString("register", null));
        assertEquals("2", prefs().getString("count", null));
    }

    @Test
    public void wrongCodeIsRefusedAndEditOpensTheNumberScreen() throws Exception {
        resend();
        ((EditText) screen.findViewById(R.id.editText8)).setText("0000");
        screen.findViewById(R.id.butti).performClick();
        assertEquals("Code is not valid ", ShadowToast.getTextOfLatestToast());
        // Waits so that any late reply could still finish the screen or send the token; neither
        // may happen after a wrong code.
        settle();
        assertFalse(screen.isFinishing());
        assertNull(server.token(TWO_CHILDREN));

        screen.findViewById(R.id.editText3).performClick();
        assertEquals(".phone_no_screen", started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void autoLoginOpensHomeWithTheChild() throws Exception {
        // Switches to the one-child account, for which home also receives that child's name, roll
        // number and route.
        prefs().edit().putString("phone", ONE_CHILD).commit();
        loginactivity login = Robolectric.buildActivity(loginactivity.class).setup().get();
        waitFor(() -> login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(Navigationdrawer.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("count"));
        assertEquals("Kabir Mehta", home.getStringExtra("name"));
        assertEquals("7C-21", home.getStringExtra("rollno"));
        assertEquals("11", home.getStringExtra("route_id"));
    }

    @Test
    public void autoLoginOfTwoChildrenPassesOnlyTheCount() throws Exception {
        // Keeps the two-children number from launch; with more than one child only the count is
        // passed and the name extra is absent.
        loginactivity login = Robolectric.buildActivity(loginactivity.class).setup().get();
        waitFor(() -> login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals("2", home.getStringExtra("count"));
        assertNull(home.getStringExtra("name"));
    }
}
