/*
 * Exercises MainActivity the way a person uses it: launch keys, drawer items, home tiles, the
 * dialogs and links behind them, the cleanup jobs and the download tile. Every test reads the
 * sample database set in setUp, and online switches the shadow connectivity so that screens
 * needing a connection either open or leave the ALERT dialog. shown names the fragment last added,
 * read from FragmentManager's private list; alert checks for the offline alert and dismisses it;
 * find and tile locate views by their text. Titles are compared exactly, so the strings in the
 * tables must match the screens' own titles, trailing spaces included.
 */
package com.brivetor.configurator.addons.kodiapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Compared exactly with the alert's message.
     */
    static final String ALERT = "Please Check Internet Connection";
    /**
     * The home tiles in screen order; they are compared as an array, so both order and count
     * matter.
     */
    static final String[] TILES = {"Builds", "Safe Addons", "Download", "Matrix Addons", "Boot Change",
            "Auto Update", "Switch Build", "Open KD", "My Builds", "Live TV", "Remote", "User Guideline",
            "Auto Boot", "Backup KD", "Force Close KD", "Buffering Fix", "Clear Cache", "More Source"};

    @Before
    public void setUp() {
        System.setProperty("firebase.database.file", "stubs/sample-database.json");
    }

    /**
     * Offline means no active network at all, not a disconnected one.
     */
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The class of the fragment on screen, "" for none. */
    static String shown(MainActivity a) throws Exception {
        // "added" is a private FragmentManager field read by reflection, so this depends on that
        // field's name; its last entry is the fragment added most recently.
        Field f = FragmentManager.class.getDeclaredField("added");
        f.setAccessible(true);
        List<?> added = (List<?>) f.get(a.fragmentManager);
        return added.isEmpty() ? "" : added.get(added.size() - 1).getClass().getSimpleName();
    }

    /** Whether the offline alert is on screen; closes it. */
    static boolean alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A null dialog, one that is already closed, or one with another message all count as no
        // alert.
        boolean up = d != null && d.isShowing() && ALERT.equals(shadowOf(d).getMessage().toString());
        // Dismissing it means an alert from one case cannot be counted again in the next case.
        if (up) d.dismiss();
        return up;
    }

    static TextView find(View root, String text) {
        // Searches depth first and returns the first TextView, in child order, whose text equals
        // the string; contentEquals compares characters, so styled text matches too. Returns null
        // when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Clicks the label's parent view rather than the label itself; a missing label throws a
     * NullPointerException.
     */
    static void tile(MainActivity a, String name) {
        ((View) find(a.findViewById(R.id.replaceFragID), name).getParent()).performClick();
    }

    @Test
    public void startShowsHomeAndTheDrawerOpensAndCloses() throws Exception {
        // A null key starts the screen with no launch key.
        MainActivity a = Screens.start(null);
        assertEquals("Home", a.getTitle());
        assertEquals("HomeFragment", shown(a));
        assertArrayEquals(TILES, Screens.texts(a.findViewById(R.id.replaceFragID)).toArray());
        ArrayList<View> icon = new ArrayList<>();
        // The toolbar's navigation icon is found by its content description.
        a.findViewById(R.id.toolbar).findViewsWithText(icon, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icon.get(0).performClick();
        assertTrue(a.drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer; the second one finishes the activity.
        a.onBackPressed();
        assertFalse(a.drawer.isDrawerOpen(GravityCompat.START) || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachLaunchKeyOpensItsScreenOrTheAlert() throws Exception {
        // key, screen, title, whether it needs a connection; an unknown key shows only the alert
        Object[][] keys = {{0, "HomeFragment", "Home", false}, {1, "BuildsFragment", "Builds", true},
                {2, "SafeAddonsFragment", "Safe Addons ", true}, {4, "MatrixFragment", "Matrix Addons", true},
                {7, "RemoteFragment", "Remote", false}, {9, "FavoritesFragment", "MY Builds", false},
                {10, "PlaylistFragment", "Live Tv", false}, {11, "SetupFragment", "User GuideLine", false},
                {17, "ChannelsFragment", "More Source", false}, {20, "ChannelFavFragment", "Favorite TV Channel", false},
                {5, "", "Configurator", true}};
        for (boolean on : new boolean[]{true, false}) {
            online(on);
            for (Object[] k : keys) {
                MainActivity a = Screens.start((Integer) k[0]);
                // A case is blocked when offline and its screen needs a connection, or when its
                // key is unknown. For example, offline key 1 shows the alert with no fragment and
                // the title "Configurator", while key 5 is blocked even when online because its
                // screen is "".
                boolean blocked = !on && (boolean) k[3] || "".equals(k[1]);
                // The message names the failing case, for example "false 1".
                String m = on + " " + k[0];
                assertEquals(m, blocked, alert());
                assertEquals(m, blocked ? "" : k[1], shown(a));
                assertEquals(m, blocked ? "Configurator" : k[2], a.getTitle().toString());
            }
        }
    }

    @Test
    public void eachDrawerScreenItemOpensItsScreenOrTheAlert() throws Exception {
        // item (and the screen's title), screen, whether it needs a connection
        Object[][] items = {{"Builds", "BuildsFragment", true}, {"M3u Channel Link", "MainListFragment", true},
                {"Matrix Addons", "MatrixFragment", true}, {"IPTV", "PlaylistFragment", false},
                {"Remote", "RemoteFragment", false}, {"Setup Guideline", "SetupFragment", false},
                {"Contact For Help", "HelpFragment", false}, {"Home", "HomeFragment", false}};
        for (boolean on : new boolean[]{true, false}) {
            online(on);
            MainActivity a = Screens.start(null);
            for (Object[] item : items) {
                // The screen and title before the click are kept, because a blocked item must
                // leave both unchanged.
                String before = shown(a);
                CharSequence title = a.getTitle();
                find(a.findViewById(R.id.nav_view), (String) item[0]).performClick();
                // Idling and waiting for loading let the fragment transaction and any list load
                // finish before the checks.
                ShadowLooper.idleMainLooper();
                Screens.loaded();
                boolean blocked = !on && (boolean) item[2];
                String m = on + " " + item[0];
                assertEquals(m, blocked, alert());
                assertEquals(m, blocked ? before : item[1], shown(a));
                assertEquals(m, blocked ? title : item[0], a.getTitle());
                // The drawer must be closed after every item, blocked or not.
                assertFalse(a.drawer.isDrawerOpen(GravityCompat.START));
            }
        }
    }

    @Test
    public void drawerLinksAndScreenButtons() {
        MainActivity a = Screens.start(null);
        View nav = a.findViewById(R.id.nav_view);
        find(nav, "More").performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789",
                shadowOf(a).getNextStartedActivity().getDataString());
        // With no player installed, Open Player shows only the toast.
        find(nav, "Open Player").performClick();
        assertEquals("KD is not installed", ShadowToast.getTextOfLatestToast());
        // Send, Share and Help's button: a chooser for the mail or text
        String[][] choosers = {{"Send", "message/rfc822"}, {"Share", "text/plain"}, {"Contact For Help", "message/rfc822"}};
        for (String[] c : choosers) {
            find(nav, c[0]).performClick();
            // Contact For Help opens the help screen, and its button is what starts the chooser.
            if (c[0].startsWith("Contact")) a.findViewById(R.id.helpBtn).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real intent in EXTRA_INTENT; that intent's type tells mail
            // from plain text.
            assertEquals(c[1], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        }
        find(nav, "Remote").performClick();
        // performClick returns true only when a click listener ran, so both views on the Remote
        // screen must have one.
        assertTrue(a.findViewById(R.id.relativeMiddle).performClick() && a.findViewById(R.id.layout_horizontal).performClick());
    }

    @Test
    public void screenTilesStartTheirLaunchKeys() {
        MainActivity a = Screens.start(null);
        Object[][] tiles = {{"Builds", 1}, {"Safe Addons", 2}, {"Matrix Addons", 4}, {"My Builds", 9},
                {"Live TV", 10}, {"Remote", 7}, {"User Guideline", 11}, {"More Source", 17}};
        for (Object[] t : tiles) {
            tile(a, (String) t[0]);
            // Each tile starts MainActivity again with its launch key instead of swapping the
            // fragment in place.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals((String) t[0], t[1], next.getIntExtra("k", -1));
        }
    }

    @Test
    public void informationTilesShowTheirDialogs() {
        MainActivity a = Screens.start(null);
        // tile, dialog title, toast after the positive button (null: none)
        String[][] dialogs = {{"Boot Change", "Unavailable!!!", null}, {"Auto Update", "Automatic Build Update", null},
                {"Auto Boot", "Auto Boot", "KD is not installed"}, {"Force Close KD", "Force Close KD!!!", "Closed it successful"}};
        for (String[] d : dialogs) {
            // Clearing the toasts keeps a toast from an earlier tile from being read as this
            // tile's.
            ShadowToast.reset();
            tile(a, d[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(d[1], shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs any work the positive button posted before the toast is read.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            // A null expected value means the tile shows no toast at all, as with Boot Change and
            // Auto Update.
            assertEquals(d[0], d[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void switchBuildDialogOptions() {
        MainActivity a = Screens.start(null);
        int[] options = {R.id.switch_DisableID, R.id.switch_EnableID, R.id.switch_buildID};
        String[] toasts = {"All add-ons are switched off", "All add-ons are switched on"};
        for (int i = 0; i < options.length; i++) {
            tile(a, "Switch Build");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The options are, in order, disable, enable and the switch-build option; any of them
            // closes the dialog.
            dialog.findViewById(options[i]).performClick();
            assertFalse(dialog.isShowing());
            if (i < 2) {
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
                // The default given to getBoolean is the opposite of the value expected (i = 0
                // passes true and expects false), so the check only passes if the preference was
                // really written.
                assertEquals(i == 1, a.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("all_addons", i == 0));
            }
        }
        // The third option starts MainActivity with launch key 1.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("k", -1));
    }

    @Test
    public void cleanUpTilesEmptyTheCacheAfterTheirDelayAndKeepTheData() throws Exception {
        // Each row holds the tile, its delay in milliseconds, and the message it shows when it
        // finishes.
        Object[][] jobs = {{"Backup KD", 5000, "Backup is created successfully!!"},
                {"Buffering Fix", 2000, "Buffering Fix"}, {"Clear Cache", 1000, "Cache is Cleared"}};
        for (Object[] j : jobs) {
            MainActivity a = Screens.start(null);
            // The app data folder holds the cache folder; databases/old lies outside the cache and
            // must survive the cleanup.
            File data = a.getCacheDir().getParentFile();
            new File(data, "databases/old").mkdirs();
            new File(a.getCacheDir(), "images/old").mkdirs();
            tile(a, (String) j[0]);
            // Backup first asks for confirmation, and its result is shown in an alert, not a
            // toast.
            if (j[0].equals("Backup KD")) {
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            // The clock stops 100 ms short of the delay, so the cache must still be full; for
            // Clear Cache that is 900 ms with images/old still present, and it is empty at 1000
            // ms.
            main.idleFor(Duration.ofMillis((int) j[1] - 100));
            assertTrue(new File(a.getCacheDir(), "images/old").exists());
            main.idleFor(Duration.ofMillis(100));
            // The empty array also requires the cache folder to exist: list() gives null for a
            // missing folder, and that would fail this comparison.
            assertArrayEquals(new String[0], a.getCacheDir().list());
            assertTrue(new File(data, "databases/old").exists());
            assertEquals(j[2], j[0].equals("Backup KD") ? shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
                    : ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void downloadTileAsksForAUrlThenSavesTheFileUnderDownloadsOrSaysItFailed() throws Exception {
        byte[] body = "zip bytes".getBytes();
        // Port 0 picks a free port; only paths under /pack have a handler.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pack", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            MainActivity a = Screens.start(null);
            tile(a, "Download");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // With no URL entered, the dialog stays open and the toast asks for one.
            dialog.findViewById(R.id.downloadUrlBtn).performClick();
            assertTrue(dialog.isShowing());
            assertEquals("Please enter the URL", ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.findViewById(R.id.downloadEdt)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/pack");
            dialog.findViewById(R.id.downloadUrlBtn).performClick();
            // A valid URL closes the input dialog and opens a progress dialog.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(!dialog.isShowing() && progress.isShowing());
            Screens.loaded();
            assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
            // The file is expected in Downloads as pack.zip, the last path segment with .zip
            // added, holding exactly the bytes served.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pack.zip");
            assertArrayEquals(body, Files.readAllBytes(saved.toPath()));

            tile(a, "Download");
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.downloadEdt)).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/gone");
            dialog.findViewById(R.id.downloadUrlBtn).performClick();
            Screens.loaded();
            assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}
