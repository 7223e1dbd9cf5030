package com.brivetor.configurator.addons.kodiapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.Screens;

/** PlayListActvity against an M3U served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlayListActvityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Player_FavDatabase.instance = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/list.m3u", "#EXTM3U\n#EXTINF:-1,News\nhttp://127.0.0.1/news.m3u8\n#EXTINF:-1,Sports\nhttp://127.0.0.1/sports.m3u8\n");
        serve("/page.html", "<html></html>");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** Starts the screen as PlaylistClickListener does and waits for the fetch to be shown. */
    private PlayListActvity open(String path, boolean listed) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActvity.class)
                .putExtra("pid", "http://127.0.0.1:" + server.getAddress().getPort() + path).putExtra("pn", "My List");
        PlayListActvity activity = Robolectric.buildActivity(PlayListActvity.class, intent).setup().get();
        for (int i = 0; i < 200 && (listed ? activity.adapter == null : ShadowToast.getLatestToast() == null); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void listsTheChannelsAndPlaysTheTappedOne() throws Exception {
        PlayListActvity activity = open("/list.m3u", true);
        assertEquals("My List", activity.getTitle().toString());
        assertEquals(Arrays.asList("News", "Sports"), Screens.texts(activity.recyclerView));
        activity.findViewById(R.id.Listitemgrid).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerAct.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news.m3u8", player.getStringExtra("link"));
    }

    @Test
    public void saysSoWhenTheLinkIsNoPlaylist() throws Exception {
        PlayListActvity activity = open("/page.html", false);
        assertEquals("This link is not a readable M3U playlist", ShadowToast.getTextOfLatestToast());
        assertNull(activity.adapter);
    }
}
