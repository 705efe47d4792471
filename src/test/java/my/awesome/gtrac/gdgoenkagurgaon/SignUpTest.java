/*
 * Drives the phone-number sign-up screen under Robolectric against AppCase's test server, and
 * rebuilds the screen before each test. One button serves both stages. sendCodeTo fills the number
 * field, clicks, and waits until the label reads VERIFY. enterCode then fills the code field and
 * clicks the same button. The tests cover a registered number reaching home, a short number, an
 * unknown number, a wrong code with a resend, and a stored registration that skips the screen.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-up on the launcher screen, and a returning user. */
public class SignUpTest extends AppCase {
    /**
     * Replaced by launch before every test, so no test sees another test's screen.
     */
    phone_no_screen screen;
    Button button;

    @Before
    public void launch() {
        // setup runs create, start and resume, so each test begins on a resumed screen.
        screen = Robolectric.buildActivity(phone_no_screen.class).setup().get();
        // button3 is the single submit button, and its label tells which stage the screen is in.
        button = screen.findViewById(R.id.button3);
    }

    void sendCodeTo(String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.textView26)).setText(number);
        button.performClick();
        // contentEquals compares with the CharSequence that getText returns, which need not be a
        // String. The label turning to VERIFY marks that the code request was answered.
        waitFor(() -> "VERIFY".contentEquals(button.getText()));
    }

    void enterCode(String code) {
        ((EditText) screen.findViewById(R.id.textView261)).setText(code);
        button.performClick();
    }

    @Test
    public void registeredNumberAndTextedCodeOpenHome() throws Exception {
        // Runs the token service first so a token exists when the number is sent. The last
        // assertion expects the server to have stored that same token for the number.
        Robolectric.buildService(FirebaseInstanceIDService.class).create().startCommand(0, 1);
        sendCodeTo(TWO_CHILDREN);
        // Once a code is requested, the code field and the resend text (textView37) become
        // visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView261).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView37).getVisibility());
        // Takes the code the server recorded as texted, which is what a user would receive.
        String code = server.lastText(TWO_CHILDREN);
        assertTrue(code.matches("\\d{4}"));

        enterCode(code);
        waitFor(() -> screen.isFinishing());
        assertEquals(".Navigationdrawer", started(screen));
        // The register flag is what lets a later launch skip this screen, as
        // returningUserGoesStraightHome shows.
        assertEquals("Register", prefs().getString("register", null));
        assertEquals("2", prefs().getString("count", null));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.token(TWO_CHILDREN));
    }

    @Test
    public void numberThatIsNotTenDigitsIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.textView26)).setText("98765");
        button.performClick();
        // The toast text must match the app's exactly, double space included.
        assertEquals("please  enter the valid phone no", ShadowToast.getTextOfLatestToast());
        // After pending work has run, the label is still SUBMIT, so a refused number never reaches
        // the code stage.
        settle();
        assertEquals("SUBMIT", button.getText().toString());
    }

    @Test
    public void unknownNumberShowsNotRegisteredDialog() throws Exception {
        ((EditText) screen.findViewById(R.id.textView26)).setText(UNKNOWN);
        button.performClick();
        // The dialog appears only after the server answers, so the test polls for a showing
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.button));
        // No code is texted to a number the server does not know.
        assertEquals(null, server.lastText(UNKNOWN));
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongCodeShowsWrongCodeDialogAndResendSendsANewCode() throws Exception {
        Robolectric.buildService(FirebaseInstanceIDService.class).create().startCommand(0, 1);
        sendCodeTo(TWO_CHILDREN);
        String first = server.lastText(TWO_CHILDREN);
        enterCode("0000");
        // No wait here: the wrong-code dialog is expected to be showing as soon as the click
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.button1));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.textView37).performClick();
        waitFor(() -> "OTP send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        String second = server.lastText(TWO_CHILDREN);
        // The saved otp preference must equal the newly texted code, so it follows the latest code
        // sent, not the first.
        assertEquals(prefs().getString("otp", null), second);
        assertNotEquals(first, second);
    }

    @Test
    public void returningUserGoesStraightHome() {
        // commit writes synchronously, so the activity built next already sees the flag.
        prefs().edit().putString("register", "Register").commit();
        phone_no_screen again = Robolectric.buildActivity(phone_no_screen.class).setup().get();
        // With the flag set, the screen finishes during its own setup and opens the home screen.
        assertTrue(again.isFinishing());
        assertEquals(".Navigationdrawer", started(again));
    }
}
