/*
 * Drives the list screens through MainActivity on a stubbed database that setUp builds from four
 * nodes of two rows each. The tests check what each screen lists, how its search box narrows the
 * rows, and which intents its rows and menu items start. node writes one node's JSON, rows reads
 * every text in the fragment container, and search types a query and waits for an exact row list.
 * The My Builds checks rely on a star set on the Builds screen reaching the next screen through
 * Player_FavDatabase, which each test starts from scratch.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.PlayListActvity;
import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.Screens;

/** The database lists (keys 1, 2, 4, 17) and My Builds (key 9), started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private static String node(String name, String... rows) {
        StringBuilder json = new StringBuilder("\"" + name + "\":{");
        for (int i = 0; i < rows.length; i++) {
            // A comma goes before every row but the first, and ids count from 1, so the second row
            // of a node always has id 2.
            json.append(i > 0 ? "," : "").append("\"r").append(i).append("\":{\"id\":").append(i + 1)
                    .append(",\"name\":\"").append(rows[i]).append("\",\"link\":\"http://h/").append(rows[i]).append("\"}");
        }
        // With no rows this still closes the object, giving "name":{}.
        return json.append('}').toString();
    }

    /**
     * Reads every text under the fragment container, so a message such as "No favourite builds
     * found" counts as a row.
     */
    private static List<String> rows(MainActivity activity) {
        return Screens.texts(activity.findViewById(R.id.replaceFragID));
    }

    /** Types into the screen's search box and waits for the filter to show the rows expected. */
    private static void search(MainActivity activity, String text, String... expected) {
        ((SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        // Compares the whole list in order, so expected must name every row left on screen; with
        // no expected rows it waits for an empty list.
        Screens.until(() -> rows(activity).equals(Arrays.asList(expected)));
    }

    /**
     * Fails with a NullPointerException if the screen opened no dialog, so every screen checked
     * this way must open one.
     */
    private static void assertDialogClosed() {
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Before
    public void setUp() throws Exception {
        // Dropping the held instance makes getInstance open a database for this test's application
        // instead of reusing one from an earlier test.
        Player_FavDatabase.instance = null;
        Screens.database("{" + node("builds", "Alpha", "Beta") + "," + node("matrix", "Matrix One", "Matrix Two")
                + "," + node("safeAddons", "Safe One", "Safe Two") + "," + node("more", "News One", "News Two") + "}");
    }

    /**
     * A star set on the Builds screen must show on My Builds, and it must be possible to remove it
     * there.
     */
    @Test
    public void buildStarIsKeptInMyBuildsWhereItIsRemoved() throws Exception {
        MainActivity myBuilds = Screens.start(9);
        // Before anything is starred, My Builds shows only its empty message.
        assertEquals(Collections.singletonList("No favourite builds found"), rows(myBuilds));

        MainActivity builds = Screens.start(1);
        assertDialogClosed();
        assertEquals(Arrays.asList("Alpha", "Beta"), rows(builds));
        // The upper-case query "BET" still finds "Beta", so the match ignores case.
        search(builds, "BET", "Beta");
        // Only Beta is left on screen, so the first star is Beta's and the click stores id 2;
        // isFavorite returns 1 for a starred id.
        builds.findViewById(R.id.favID).performClick();
        assertEquals(1, Player_FavDatabase.getInstance(builds).favDao().isFavorite(2));
        builds.findViewById(R.id.fullBuildLayout).performClick();
        assertEquals("http://h/Beta", shadowOf(builds).getNextStartedActivity().getDataString());

        // A fresh start of key 9 reads the favourites again and now finds Beta.
        myBuilds = Screens.start(9);
        assertEquals(Collections.singletonList("Beta"), rows(myBuilds));
        // "x" matches nothing and empties the list; the search for "Beta" after it shows that rows
        // come back from the full list, not the narrowed one.
        search(myBuilds, "x");
        search(myBuilds, "Beta", "Beta");
        myBuilds.findViewById(R.id.fullBuildLayout).performClick();
        assertEquals("http://h/Beta", shadowOf(myBuilds).getNextStartedActivity().getDataString());
        // A second click on the star removes the favourite, so isFavorite drops back to 0.
        myBuilds.findViewById(R.id.favID).performClick();
        assertEquals(0, Player_FavDatabase.getInstance(myBuilds).favDao().isFavorite(2));
    }

    @Test
    public void eachNodeListsSearchesAndStartsTheMenuIntents() throws Exception {
        // Keys 4, 2 and 17 read the matrix, safeAddons and more nodes, in the same order as names.
        int[] keys = {4, 2, 17};
        String[][] names = {{"Matrix One", "Matrix Two"}, {"Safe One", "Safe Two"}, {"News One", "News Two"}};
        for (int k = 0; k < keys.length; k++) {
            MainActivity activity = Screens.start(keys[k]);
            assertDialogClosed();
            assertEquals(Arrays.asList(names[k]), rows(activity));
            search(activity, "Two", names[k][1]);

            // The favourites menu item reopens MainActivity with launch key 20 instead of changing
            // this screen.
            shadowOf(activity).clickMenuItem(R.id.favTV);
            Intent favourites = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), favourites.getComponent().getClassName());
            assertEquals(20, favourites.getIntExtra("k", 0));
            shadowOf(activity).clickMenuItem(R.id.moreApp);
            // moreApp and rate start view intents; share wraps its intent in a chooser.
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
            shadowOf(activity).clickMenuItem(R.id.rate);
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
            shadowOf(activity).clickMenuItem(R.id.share);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    /** As on a rotation while the screen opens: the old screen's list must not arrive on it. */
    @Test
    public void aScreenRecreatedBeforeItsListArrivesStillListsIt() {
        int[] keys = {1, 2, 4};
        String[][] names = {{"Alpha", "Beta"}, {"Safe One", "Safe Two"}, {"Matrix One", "Matrix Two"}};
        for (int k = 0; k < keys.length; k++) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("k", keys[k])).create();
            // The screen is recreated before the main looper runs, so the first instance's list is
            // still pending when it is torn down.
            screen.recreate();
            ShadowLooper.idleMainLooper();
            Screens.loaded();
            // screen.get() returns the recreated activity, and that one must hold the rows.
            assertEquals(Arrays.asList(names[k]), rows(screen.get()));
        }
    }

    /**
     * On key 17 a row opens PlayListActvity with the row's link and name instead of viewing the
     * link.
     */
    @Test
    public void m3uRowOpensItsPlaylist() {
        MainActivity activity = Screens.start(17);
        // findViewById returns the first row, so the extras belong to News One.
        activity.findViewById(R.id.fullBuildLayout).performClick();
        Intent playlist = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListActvity.class.getName(), playlist.getComponent().getClassName());
        assertEquals("http://h/News One", playlist.getStringExtra("pid"));
        assertEquals("News One", playlist.getStringExtra("pn"));
    }

    @Test
    public void databaseErrorClosesTheDialogAndListsNothing() {
        // A missing database file makes the read fail; every screen must still close its dialog
        // and list nothing, not even an empty message.
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
        for (int key : new int[]{1, 2, 17}) {
            MainActivity activity = Screens.start(key);
            assertDialogClosed();
            assertEquals(Collections.emptyList(), rows(activity));
        }
    }
}
