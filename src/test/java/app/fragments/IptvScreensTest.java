/*
 * Drives the IPTV screens end to end under Robolectric against a local HTTP server serving a
 * two-channel M3U list, a media playlist, an HTML page, and 404 for any other path. Each test
 * resets the favourites database singleton and starts a fresh server on a free port, which records
 * the last User-Agent it saw. Every request first waits on the hold latch, so a test can freeze an
 * import in flight, recreate the screen and then release it. Helpers seed the remote playlist node
 * and the local channel table directly.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.MainActivity;
import com.brivetor.configurator.addons.kodiapps.PlayerAct;
import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.SingleActivity;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import database.AppContextHelper;
import testutil.Screens;

/** The IPTV screens: playlists (key 10), a playlist's channels, favourite channels (key 20), the player. */
@RunWith(RobolectricTestRunner.class)
public class IptvScreensTest {
    private HttpServer server;
    /**
     * Scheme, host and chosen port, set after start; the handler reads it per request, so the
     * links in list.m3u point back at this server.
     */
    private String base;
    /**
     * Written on server threads and read by the test, hence volatile.
     */
    private volatile String agent;
    /** Every request waits for it; a test holds it to keep an import running. */
    private volatile CountDownLatch hold = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        // Nulls the cached database so favourites from one test do not carry into the next.
        Player_FavDatabase.instance = null;
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Waits on whichever latch is current; setting a new closed latch holds every
                // later request.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            String path = exchange.getRequestURI().getPath();
            agent = exchange.getRequestHeaders().getFirst("User-Agent");
            // list.m3u names two channels: News One on the media playlist and Sport Two on the
            // HTML page, which the player refuses.
            String body = path.equals("/list.m3u") ? "#EXTM3U\n#EXTINF:-1,News One\n" + base + "/live.m3u8\n#EXTINF:-1,Sport Two\n" + base + "/page.html\n"
                    : path.equals("/live.m3u8") ? "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg.ts\n"
                    : path.equals("/page.html") ? "<html></html>" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // HttpServer reads -1 as no body, while 0 would mean chunked, so empty 404 replies
            // pass -1.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Releases any handler still waiting on hold so no server thread stays blocked.
        hold.countDown();
        server.stop(0);
    }

    /** The players' playback threads that are running. */
    private static Set<Thread> players() {
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Keeps only the player's internal playback threads, matched by thread name.
        threads.removeIf(thread -> !thread.getName().equals("ExoPlayerImplInternal:Handler"));
        return threads;
    }

    /** The search box of the activity's options menu, built as the framework action bar would. */
    private static SearchView searchBox(Activity activity) {
        // The popup serves only as a source of an empty Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return (SearchView) menu.findItem(R.id.action_search).getActionView();
    }

    private void english(String path) throws IOException {
        // Seeds the remote database with the single English node pointing at a path on this
        // server.
        Screens.database("{\"English\": {\"name\": \"English\", \"path\": \"" + base + path + "\"}}");
    }

    private static void store(String... channels) {
        // save creates the playlist the rows below reference with ID_PLAYLIST 1, which relies on
        // it being the first in a fresh database.
        AppContextHelper store = new AppContextHelper(RuntimeEnvironment.getApplication());
        store.save("p", "Stored");
        // Arguments are title and path pairs, so their count must be even.
        for (int i = 0; i < channels.length; i += 2) {
            store.getWritableDatabase().execSQL("insert into chaine (TITLE, LOGO, PATH, ID_PLAYLIST) values (?, '', ?, 1)",
                    new Object[]{channels[i], channels[i + 1]});
        }
    }

    @Test
    public void importsTheEnglishPlaylistAndATypedUrlListsOpensAndDeletesThem() throws Exception {
        english("/list.m3u");
        // Key 10 opens the playlists screen, where the English import appears as the only row.
        MainActivity activity = Screens.start(10);
        RecyclerView list = activity.findViewById(R.id.playListRecyclerID);
        Screens.until(() -> Screens.texts(list).equals(Arrays.asList("English")));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Adding with an empty URL leaves the same dialog open.
        dialog.findViewById(R.id.btnAddID).performClick();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) dialog.findViewById(R.id.urlID)).setText(base + "/list.m3u?b");
        // The typed URL differs from English's by its ?b query, so deleting English later leaves
        // this playlist stored.
        dialog.findViewById(R.id.btnAddID).performClick();
        // URL imports are named with today's date in yyyy/MM/dd form.
        String dated = "My IPTV Playlist :" + new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        Screens.until(() -> Screens.texts(list).equals(Arrays.asList("English", dated)));

        while (shadowOf(activity).getNextStartedActivity() != null) ;
        ((View) list.findViewById(R.id.playlistNameID).getParent()).performClick();
        // Drains activities already started so the one read here is the row click's; the first
        // name view found belongs to English, whose parent is the clickable item.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The captured intent opens that playlist, listing the two channels from list.m3u.
        SingleActivity single = Robolectric.buildActivity(SingleActivity.class, opened).setup().get();
        assertEquals(Arrays.asList("News One", "Sport Two"), Screens.texts(single.findViewById(R.id.singleRecID)));

        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // Opening the screen a second time raises no further dialog.
        Screens.start(10);
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());

        list.findViewById(R.id.playlistIconID).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the delete item, as a user's pick would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        assertEquals(Arrays.asList(dated), Screens.texts(list));
        assertFalse(new AppContextHelper(activity).contains(base + "/list.m3u"));
        // Two channels remain, those of the dated playlist, so English's two were removed with it.
        assertEquals(2, new AppContextHelper(activity).getAllChannels().size());
    }

    @Test
    public void aUrlTypedWhileTheEnglishPlaylistImportsEndsWithBothDialogsClosed() throws Exception {
        english("/list.m3u");
        // The URL is submitted right after setup, while the English import may still be running,
        // and only then does Screens.loaded wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("k", 10)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.urlID)).setText(base + "/list.m3u?b");
        dialog.findViewById(R.id.btnAddID).performClick();
        Screens.loaded();
        RecyclerView list = activity.findViewById(R.id.playListRecyclerID);
        String dated = "My IPTV Playlist :" + new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        Screens.until(() -> Screens.texts(list).equals(Arrays.asList("English", dated)));
    }

    /** Opens the playlists, importing or not yet, recreates the screen as a rotation does, and waits for the imports. */
    private MainActivity recreated(String path, boolean importing) throws Exception {
        english(path);
        // A fresh closed latch makes the server hold every request until released below.
        hold = new CountDownLatch(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("k", 10)).create();
        // Idling the main looper lets the screen send its import request, which then waits on the
        // latch.
        if (importing) ShadowLooper.idleMainLooper();
        // Recreates the activity as a configuration change would, with the request either pending
        // or not yet sent.
        screen.recreate();
        // Released only after recreation, so the reply reaches an import that outlived its first
        // screen.
        hold.countDown();
        Screens.loaded();
        return screen.get();
    }

    @Test
    public void aScreenRecreatedBeforeOrDuringItsImportEndsTheImportOnTheNewScreen() throws Exception {
        RecyclerView list = recreated("/list.m3u?a", false).findViewById(R.id.playListRecyclerID);
        Screens.until(() -> Screens.texts(list).equals(Arrays.asList("English")));
        // The database persists within a test, and ?b is a new URL, so a second English row joins
        // the first.
        RecyclerView both = recreated("/list.m3u?b", true).findViewById(R.id.playListRecyclerID);
        Screens.until(() -> Screens.texts(both).equals(Arrays.asList("English", "English")));
        // A 404 for a held import still surfaces on the new screen as the error dialog.
        recreated("/gone.m3u", true);
        assertEquals("Error parsing", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aPlaylistThatCannotBeParsedShowsTheErrorDialogAndTheEmptyText() throws Exception {
        english("/gone.m3u");
        MainActivity activity = Screens.start(10);
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Error parsing".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertTrue(Screens.texts(activity.findViewById(R.id.replaceFragID)).contains(activity.getString(R.string.no_playlist)));
    }

    @Test
    public void scansStorageOnceAndImportsAFileChosenInTheChooser() throws Exception {
        english("/list.m3u");
        // Robolectric's external storage directory, created so the scan can find the file.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        Files.write(new File(dir, "first.m3u").toPath(), "#EXTM3U\n#EXTINF:-1,A\nhttp://a\n".getBytes());
        // With read permission granted, opening the screen scans storage and imports first.m3u
        // under its file name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView list = Screens.start(10).findViewById(R.id.playListRecyclerID);
        Screens.until(() -> Screens.texts(list).containsAll(Arrays.asList("first.m3u", "English")));

        // Written after the first scan, to be added through the chooser instead.
        Files.write(new File(dir, "second.m3u").toPath(), "#EXTM3U\n".getBytes());
        MainActivity activity = Screens.start(10);
        shadowOf(activity).clickMenuItem(R.id.addfile);
        // Without write permission the menu item only requests it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.addfile);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", ((TextView) activity.findViewById(R.id.livenumber)).getText().toString());
        // Picks second.m3u by its index among the chooser's items.
        chooser.clickOnItem(Arrays.asList(chooser.getItems()).indexOf("second.m3u"));
        RecyclerView shown = activity.findViewById(R.id.playListRecyclerID);
        Screens.until(() -> Screens.texts(shown).contains("second.m3u"));
    }

    @Test
    public void aStarIsStoredListedPlayedSearchedAndRemoved() throws Exception {
        // Two stored channels in playlist 1: a playable stream and an HTML page.
        store("News One", base + "/live.m3u8", "Sport Two", base + "/page.html");
        SingleActivity single = Robolectric.buildActivity(SingleActivity.class, new Intent().putExtra("pid", "1")).setup().get();
        View star = single.findViewById(R.id.favID);
        star.performClick();
        // Each click toggles, so two leave channel 1 not a favourite and a third makes it one
        // again.
        star.performClick();
        assertEquals(0, Player_FavDatabase.getInstance(single).playerFavDao().isFavorite(1));
        star.performClick();
        assertEquals(1, Player_FavDatabase.getInstance(single).playerFavDao().isFavorite(1));

        single.findViewById(R.id.Listitemgrid).performClick();
        // Clicking a row starts the player with the channel's URL in the link extra.
        assertEquals(base + "/live.m3u8", shadowOf(single).getNextStartedActivity().getStringExtra("link"));

        // Key 20 opens the favourites screen.
        MainActivity favs = Screens.start(20);
        RecyclerView grid = favs.findViewById(R.id.recycleViewID);
        assertEquals(Arrays.asList("News One"), Screens.texts(grid));
        grid.findViewById(R.id.Listitemgrid).performClick();
        assertEquals(base + "/live.m3u8", shadowOf(favs).getNextStartedActivity().getStringExtra("link"));
        SearchView search = (SearchView) shadowOf(favs).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // The favourites hold only News One, so SPORT filters everything out, and clearing the
        // query restores it.
        search.setQuery("SPORT", false);
        Screens.until(() -> Screens.texts(grid).isEmpty());
        search.setQuery("", false);
        Screens.until(() -> !Screens.texts(grid).isEmpty());
        // The star in the favourites grid removes the favourite; a fresh favourites screen then
        // shows the empty text.
        grid.findViewById(R.id.favID).performClick();
        assertEquals(0, Player_FavDatabase.getInstance(favs).playerFavDao().isFavorite(1));
        assertEquals(Arrays.asList(favs.getString(R.string.no_favorite_channel)),
                Screens.texts(Screens.start(20).findViewById(R.id.replaceFragID)));

        // Matching ignores case: SPORT finds Sport Two in the playlist's channels.
        searchBox(single).setQuery("SPORT", false);
        RecyclerView rows = single.findViewById(R.id.singleRecID);
        Screens.until(() -> Screens.texts(rows).equals(Arrays.asList("Sport Two")));
        rows.findViewById(R.id.Listitemgrid).performClick();
        assertEquals(base + "/page.html", shadowOf(single).getNextStartedActivity().getStringExtra("link"));

        // With no active network, a row click only shows a toast and starts nothing.
        shadowOf((ConnectivityManager) single.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        single.findViewById(R.id.Listitemgrid).performClick();
        assertEquals("Check Your Internet Connection ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void thePlayerShowsEachOutcomeSearchesAndSwitchesChannels() throws Exception {
        store("News One", base + "/live.m3u8", "Sport Two", base + "/page.html");
        // The HTML page comes back with status 200, but the player rejects it as a live link.
        PlayerAct player = Robolectric.buildActivity(PlayerAct.class, new Intent().putExtra("link", base + "/page.html")).setup().get();
        TextView message = player.findViewById(R.id.playerTxtID);
        Screens.until(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("invalid live link", message.getText().toString());
        // The player's request reached the server carrying the player's own User-Agent prefix.
        assertTrue(agent, agent.startsWith("Exo Player/9.7.6 "));
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressID).getVisibility());
        View full = player.findViewById(R.id.exo_fullscreen_icon);
        // The fullscreen icon switches to landscape with a full-height player view, and a second
        // click returns to portrait.
        full.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.player_view).getLayoutParams().height);
        full.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // Playback threads already alive, so own ends up holding only the failing player's
        // threads.
        Set<Thread> others = players();
        PlayerAct failing = Robolectric.buildActivity(PlayerAct.class, new Intent().putExtra("link", base + "/gone.m3u8")).setup().get();
        Set<Thread> own = players();
        own.removeAll(others);
        TextView error = failing.findViewById(R.id.playerTxtID);
        View spinner = failing.findViewById(R.id.progressID);
        Screens.until(() -> error.getVisibility() == View.VISIBLE);
        // A 404 stream gives the unavailable message, unlike the invalid-link one above, and the
        // spinner stays up.
        assertEquals(failing.getString(R.string.channel_unavailable), error.getText().toString());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        RecyclerView grid = failing.findViewById(R.id.singleRecID);
        // The player lists the stored channels to switch between.
        assertEquals(Arrays.asList("News One", "Sport Two"), Screens.texts(grid));
        grid.findViewById(R.id.Listitemgrid).performClick();
        // Switching to News One hides spinner and error, and the failing player's threads all end.
        Screens.until(() -> spinner.getVisibility() == View.GONE && error.getVisibility() == View.GONE);
        Screens.until(() -> own.stream().noneMatch(Thread::isAlive));

        searchBox(failing).setQuery("Sport", false);
        Screens.until(() -> Screens.texts(grid).equals(Arrays.asList("Sport Two")));
        grid.findViewById(R.id.Listitemgrid).performClick();
        // liv holds the link of the channel switched to last.
        assertEquals(base + "/page.html", failing.liv);
    }
}
