/*
 * Drives the home activity, Navigationdrawer, for accounts with one, two and four children.
 * openHome saves the number, builds the activity through resume and waits until a fragment fills
 * the container. openDrawerItem opens the drawer with the toolbar's toggle, taps an entry and
 * checks that the drawer closes. Two tests act inside a synchronized block on the server, so
 * anything the server does under that lock waits until the block ends. ticks counts the clock's
 * messages on the main looper's queue by reflection.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, its children tiles, the notifications, about and the privacy policy. */
public class HomeTest extends AppCase {
    Navigationdrawer home;
    ActivityController<Navigationdrawer> controller;

    void openHome(String number) throws InterruptedException {
        prefs().edit().putString("phone", number).commit();
        controller = Robolectric.buildActivity(Navigationdrawer.class).setup();
        home = controller.get();
        // Home puts its first fragment in the container only after the looper has run, so the test
        // waits for it before looking up views.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
    }

    <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void waitForNames() throws InterruptedException {
        // textView19 holds the first child's name and stays empty until the children reply is
        // shown.
        waitFor(() -> text(R.id.textView19).length() > 0);
    }

    void openDrawerItem(int id) throws InterruptedException {
        // The drawer toggle is the toolbar's ImageButton child; the loop keeps the last one it
        // finds.
        ImageButton toggle = null;
        ViewGroup toolbar = view(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toggle = (ImageButton) toolbar.getChildAt(i);
            }
        }
        toggle.performClick();
        // The drawer must be open before the entry is tapped, and the tap must close it again.
        assertEquals(View.VISIBLE, view(R.id.nav_view).getVisibility());
        view(id).performClick();
        assertEquals(View.GONE, view(R.id.nav_view).getVisibility());
        // Lets the newly shown screen's replies arrive before the test goes on.
        settle();
    }

    @Test
    public void homeLogsInShowsTilesAndItsDrawerOpensEachScreen() throws Exception {
        openHome(TWO_CHILDREN);
        assertEquals(TWO_CHILDREN, text(R.id.username));
        // For this account the entries ha, ha3 and ha4 are shown and ha2 is hidden.
        assertEquals(View.VISIBLE, view(R.id.ha).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ha3).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ha4).getVisibility());
        assertEquals(View.GONE, view(R.id.ha2).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof children_count);
        waitForNames();

        openDrawerItem(R.id.ha4);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof about);
        openDrawerItem(R.id.ha3);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof listFragment);
        openDrawerItem(R.id.ha);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof children_count);
        waitForNames();
        // The third child's tile, d, stays hidden for a two-child account.
        assertEquals(View.GONE, view(R.id.d).getVisibility());
        openDrawerItem(R.id.ha31);
        assertEquals(".privatpo", started(home));
    }

    @Test
    public void tilesShowEachChildInOrderAndTheClockTicks() throws Exception {
        openHome(FOUR_CHILDREN);
        // textView22 is the fourth name, so waiting for it means all four names are in place, in
        // the server's order.
        waitFor(() -> text(R.id.textView22).length() > 0);
        assertEquals("Ishaan Gupta", text(R.id.textView19));
        assertEquals("Anaya Gupta", text(R.id.textView20));
        assertEquals("Vihaan Gupta", text(R.id.textView21));
        assertEquals("Myra Gupta", text(R.id.textView22));
        for (int tile : new int[]{R.id.b, R.id.c, R.id.d, R.id.d1}) {
            assertEquals(View.VISIBLE, view(tile).getVisibility());
        }
        // The clock shows hours and minutes as two digits each.
        assertTrue(text(R.id.textView17).matches("\\d\\d:\\d\\d"));
        ((TextView) view(R.id.textView18)).setText("");
        // idleFor advances the main looper's clock by one second, which runs the clock's next tick
        // and fills the cleared textView18 again.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(R.id.textView18).length() > 0);
    }

    /** The clock's pending ticks: one chain while the tiles are shown, none once they are left. */
    static int ticks(children_count tiles) {
        // Reads the handler inside children_count's newtimer, then walks the main looper's raw
        // message queue through its private mMessages and next fields and counts the messages
        // aimed at that handler.
        Handler timer = ReflectionHelpers.getField(tiles.newtimer, "mHandler");
        int count = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            count += m.getTarget() == timer ? 1 : 0;
        }
        return count;
    }

    @Test
    public void clockTicksInOneChainAndOnlyWhileTheTilesAreShown() throws Exception {
        openHome(TWO_CHILDREN);
        children_count tiles = (children_count) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // One pending tick while home is resumed. Pausing must remove it, resuming must restart
        // exactly one chain, and leaving the tiles for about must remove it again.
        assertEquals(1, ticks(tiles));
        controller.pause();
        assertEquals(0, ticks(tiles));
        controller.resume();
        assertEquals(1, ticks(tiles));
        openDrawerItem(R.id.ha4);
        assertEquals(0, ticks(tiles));
    }

    @Test
    public void loginReplyAfterHomeWasLeftShowsTheTilesOnReturn() throws Exception {
        prefs().edit().putString("phone", TWO_CHILDREN).commit();
        // Home is created, paused and stopped while the server's lock is held, so anything the
        // server does under that lock happens only after home is in the background.
        synchronized (server) {
            controller = Robolectric.buildActivity(Navigationdrawer.class).setup();
            controller.pause().stop();
        }
        home = controller.get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        // On return the names must appear and a single clock chain must be running.
        controller.restart().resume();
        waitForNames();
        assertEquals(1, ticks((children_count) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
    }

    @Test
    public void oneChildShowsOneTile() throws Exception {
        openHome(ONE_CHILD);
        waitForNames();
        assertEquals("Kabir Mehta", text(R.id.textView19));
        for (int tile : new int[]{R.id.c, R.id.d, R.id.d1}) {
            assertEquals(View.GONE, view(tile).getVisibility());
        }
    }

    /** Sets the second child's two windows, as times of day, before home asks for them. */
    Intent tapSecondTileWithWindows(String start1, String end1, String start2, String end2) throws Exception {
        // Edits the first parent's second child in the server's data before home fetches it. The
        // second window's end is stored under end_time_route_1.
        JsonObject child = server.data.getAsJsonArray("parents").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(1).getAsJsonObject();
        child.addProperty("start_time_route", start1);
        child.addProperty("end_time_route", end1);
        child.addProperty("start_time_route_2", start2);
        child.addProperty("end_time_route_1", end2);
        openHome(TWO_CHILDREN);
        waitForNames();
        view(R.id.c).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Maps2Activity.class.getName(), map.getComponent().getClassName());
        // The second tile carries that child's two route ids and the tracking server URL.
        assertEquals("13", map.getStringExtra("route_id"));
        assertEquals("14", map.getStringExtra("route_id2"));
        assertEquals("http://tracking.example/gps/", map.getStringExtra("url"));
        return map;
    }

    @Test
    public void tileOpensTrackingByTheTimeWindow() throws Exception {
        // Both windows span the whole day, so the first wins: the first vehicle and route with the
        // morning label.
        Intent map = tapSecondTileWithWindows("00:00:00", "23:59:59", "00:00:00", "23:59:59");
        assertEquals("103 Route 13 DLF Phase 2 morning ", extras(map));
        // The first window closes one second after midnight and the second runs to the end of the
        // day: the second vehicle and route with the afternoon label.
        map = tapSecondTileWithWindows("00:00:00", "00:00:01", "00:00:01", "23:59:59");
        assertEquals("104 Route 14 DLF Phase 2 afternoon", extras(map));
        // Neither window contains the present time: the first vehicle with the out-of-school
        // label.
        map = tapSecondTileWithWindows("00:00:00", "00:00:01", "00:00:00", "00:00:01");
        assertEquals("103        out of school", extras(map));
    }

    static String extras(Intent map) {
        return map.getStringExtra("veh_id") + " " + map.getStringExtra("routename") + " " + map.getStringExtra("time_region");
    }

    @Test
    public void offlineHidesTheTiles() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, home shows the no-internet text and hides the children tiles.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openHome(TWO_CHILDREN);
        assertEquals(View.VISIBLE, view(R.id.textView32).getVisibility());
        assertEquals(View.GONE, view(R.id.b).getVisibility());
        assertEquals(View.GONE, view(R.id.c).getVisibility());
    }

    @Test
    public void notificationsListShortenedMessagesInAlternateColours() throws Exception {
        openHome(TWO_CHILDREN);
        openDrawerItem(R.id.ha3);
        ListView list = home.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // A ListView creates no rows until it is measured and laid out; at 480 by 800 all three
        // notifications get rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Holiday today", ((TextView) first.findViewById(R.id.textView14)).getText().toString());
        assertEquals("2026-12-10 09:00:00", ((TextView) first.findViewById(R.id.textView16)).getText().toString());
        // Long messages are cut to their first 15 characters followed by five dots.
        assertEquals("The annual spor.....", ((TextView) second.findViewById(R.id.textView14)).getText().toString());
        // Neighbouring rows get different background colours.
        assertNotEquals(((ColorDrawable) first.getBackground()).getColor(), ((ColorDrawable) second.getBackground()).getColor());

        // Tapping a row opens a dialog showing the full, uncut message.
        list.performItemClick(second, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The annual sports day is on Saturday; buses leave school at 1 pm.",
                ((TextView) dialog.findViewById(R.id.textView93)).getText().toString());
    }

    @Test
    public void notificationsLeftBeforeTheirReplyLeaveTheNextScreenRunning() throws Exception {
        openHome(TWO_CHILDREN);
        // Both drawer taps happen under the server's lock, so notifications is left before
        // anything the server does under that lock. Its late reply must not replace the about
        // screen.
        synchronized (server) {
            openDrawerItem(R.id.ha3);
            openDrawerItem(R.id.ha4);
        }
        waitFor(() -> text(R.id.textView30).length() > 0);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof about);
    }

    @Test
    public void aboutShowsTheSchoolsTextInEbrima() throws Exception {
        openHome(TWO_CHILDREN);
        openDrawerItem(R.id.ha4);
        waitFor(() -> text(R.id.textView30).length() > 0);
        assertEquals(server.data.get("about").getAsString(), text(R.id.textView30));
        // The about text must use the fragment's custom_font typeface, which differs from the
        // default.
        assertEquals(((about) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).custom_font,
                ((TextView) view(R.id.textView30)).getTypeface());
        assertNotEquals(Typeface.DEFAULT, ((TextView) view(R.id.textView30)).getTypeface());
    }

    @Test
    public void privacyPolicyLoadsThePageWithJavaScript() {
        privatpo policy = Robolectric.buildActivity(privatpo.class).setup().get();
        WebView page = policy.findViewById(R.id.plicc);
        assertEquals("http://203.0.113.54/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // The policy page is loaded into the WebView with JavaScript enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
