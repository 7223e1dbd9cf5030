/*
 * Runs PlayListActvity under Robolectric against a local HTTP server that serves one three-channel
 * M3U and one HTML page. setUp clears the shared Player_FavDatabase singleton and starts the
 * server. open builds the launch intent from the server's port and waits for the fetch to end,
 * either with an adapter or with a toast. The tests cover listing and playing a channel, favourite
 * stars that stay per channel across openings, a tap while offline, and a link that is not a
 * playlist.
 */
package com.brivetor.configurator.addons.kodiapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/** PlayListActvity against an M3U served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlayListActvityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Without this reset, getInstance would hand back the database built in an earlier test.
        Player_FavDatabase.instance = null;
        // Port 0 makes the system pick a free port, which open reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/list.m3u", "#EXTM3U\n#EXTINF:-1,World News\nhttp://127.0.0.1/world.m3u8\n#EXTINF:-1,Local News\n"
                + "http://127.0.0.1/local.m3u8\n#EXTINF:-1,Weather 24\nhttp://127.0.0.1/weather.m3u8\n");
        serve("/page.html", "<html></html>");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, String body) {
        // Every request gets the whole body, with its exact length declared first, and close ends
        // the exchange.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** Starts the screen as PlaylistClickListener does and waits for the fetch to be shown. */
    private PlayListActvity open(String path, boolean listed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActvity.class)
                .putExtra("pid", "http://127.0.0.1:" + server.getAddress().getPort() + path).putExtra("pn", "My List");
        PlayListActvity activity = Robolectric.buildActivity(PlayListActvity.class, intent).setup().get();
        // The value of listed decides what counts as finished: a set adapter for a real playlist,
        // or any toast for a failed one.
        Screens.until(() -> listed ? activity.adapter != null : ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void listsTheChannelsAndPlaysTheTappedOne() {
        PlayListActvity activity = open("/list.m3u", true);
        assertEquals("My List", activity.getTitle().toString());
        assertEquals(Arrays.asList("World News", "Local News", "Weather 24"), Screens.texts(activity.recyclerView));
        // findViewById returns the first Listitemgrid in the hierarchy, so this taps the World
        // News row.
        activity.findViewById(R.id.Listitemgrid).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerAct.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/world.m3u8", player.getStringExtra("link"));
    }

    /** Whether the row of title shows the red star; taps the star first when tap is set. */
    private static boolean starred(PlayListActvity activity, String title, boolean tap) {
        // The star sits in the same row as the title, so it is looked up from the parent of the
        // title's view.
        ImageView star = ((View) MainActivityTest.find(activity.recyclerView, title).getParent()).findViewById(R.id.favID);
        if (tap) star.performClick();
        // Any drawable other than fav_red counts as not starred.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.fav_red;
    }

    @Test
    public void eachStarMarksItsChannelAloneAcrossOpeningsAndAnOfflineTapStartsNothing() {
        PlayListActvity first = open("/list.m3u", true);
        assertTrue(starred(first, "World News", true) && starred(first, "Local News", true));
        // A second opening reads the stars back, so both taps must have been stored and not only
        // drawn; Weather 24 was never tapped.
        PlayListActvity again = open("/list.m3u", true);
        assertTrue(starred(again, "World News", false) && starred(again, "Local News", false));
        assertFalse(starred(again, "Weather 24", false));
        // The screen built by Screens.start(20) must list exactly the two starred titles;
        // comparing them as sets ignores order.
        assertEquals(new HashSet<>(Arrays.asList("World News", "Local News")),
                new HashSet<>(Screens.texts(Screens.start(20).findViewById(R.id.recycleViewID))));

        // A null active network tells the shadow there is no connection, so the tap must show the
        // toast and start no activity.
        shadowOf((ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        again.findViewById(R.id.Listitemgrid).performClick();
        assertEquals("Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void saysSoWhenTheLinkIsNoPlaylist() {
        // The value false makes open wait for the toast, because no adapter is ever set here.
        PlayListActvity activity = open("/page.html", false);
        assertEquals("This link is not a readable M3U playlist", ShadowToast.getTextOfLatestToast());
        assertNull(activity.adapter);
    }
}
