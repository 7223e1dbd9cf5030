/*
 * Tests AppContextHelper, the SQLite store of imported playlists and their channels, together with
 * PlaylistFileParser, PlaylistUrlParser and FileScanner. importPlaylist follows the import order:
 * drop any playlist saved under the same path, save the playlist, set the selection, then
 * loadChannels, which writes the channels and fills the status and count views. rows reads
 * channels back by column position. The tests cover import from a file and from a local HTTP
 * server, reimport and removal, failed parses, and the folder scan.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fileparser.PlaylistFileParser;
import model.Channel;
import model.ChannelEntry;
import scanner.FileScanner;
import urlparser.PlaylistUrlParser;

@RunWith(RobolectricTestRunner.class)
public class AppContextHelperTest {

    /**
     * The first entry has a comma inside a quoted attribute and another in its title, and the
     * stored title comes out as "News, Live". A blank line and an #EXTVLCOPT line stand before the
     * second URL, and it still becomes the channel Sport.
     */
    static final String M3U = "#EXTM3U\n#EXTINF:-1 tvg-logo=\"http://l/a.png\" group-title=\"News, World\",News, Live\n"
            + "http://s/a.m3u8\n\n#EXTINF:-1,Sport\n#EXTVLCOPT:x\nhttp://s/b.ts\n";

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final AppContextHelper store = new AppContextHelper(activity);
    final TextView status = new TextView(activity);
    final TextView count = new TextView(activity);

    // The steps of PlaylistFragment's FileParseTask and UrlParseTask.
    void importPlaylist(ArrayList channels, String path, String name) {
        // Removing first makes a reimport of the same path replace the old playlist. The reimport
        // test checks this: one playlist named again, holding 2 channels.
        if (store.contains(path)) {
            store.remove(path);
        }
        store.save(path, name);
        store.setSelection(0, "play1", "nothing");
        store.loadChannels(channels, path, status, count, activity);
    }

    static File file(String text) throws Exception {
        File file = File.createTempFile("list", ".m3u");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    // SingleActivity's query, columns by position.
    List<String> rows(String pid) {
        List<String> rows = new ArrayList<>();
        // Columns 1, 2 and 3 are read as title, logo and path. An entry without tvg-logo gives an
        // empty middle field, so its logo is stored as empty text; a NULL would print as null.
        try (Cursor c = store.getReadableDatabase().rawQuery("select * from chaine where ID_PLAYLIST=?", new String[]{pid})) {
            while (c.moveToNext()) {
                rows.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    @Test
    public void fileAndUrlPlaylistsAreStoredAndListed() throws Exception {
        String path = file(M3U).getAbsolutePath();
        importPlaylist(new PlaylistFileParser().parse(path), path, "local");
        // The count view reads 2/2 after both channels of the file load.
        assertEquals("2/2", count.getText().toString());

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tv.m3u", exchange -> {
            byte[] body = "#EXTM3U\n#EXTINF:-1 tvg-id=\"x\",Movies\nhttp://s/c\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tv.m3u";
        try {
            importPlaylist(new PlaylistUrlParser().parse(url), url, "remote");
        } finally {
            server.stop(0);
        }

        ArrayList<ChannelEntry> playlists = store.getChannels();
        assertEquals(Arrays.asList("local", "remote"), Arrays.asList(playlists.get(0).getName(), playlists.get(1).getName()));
        assertEquals(Arrays.asList("News, Live|http://l/a.png|http://s/a.m3u8", "Sport||http://s/b.ts"),
                rows(playlists.get(0).getId_playlist()));
        assertEquals(Arrays.asList("Movies||http://s/c"), rows(playlists.get(1).getId_playlist()));
        assertEquals(1, store.getLineNumber(url));
        ArrayList<Channel> all = store.getAllChannels();
        assertEquals(3, all.size());
        // getAllChannels returns the file's two channels first, so the one remote channel is at
        // index 2.
        assertEquals("http://s/c", all.get(2).getPath());
    }

    @Test
    public void reimportReplacesAndRemoveDropsPlaylistAndChannels() throws Exception {
        String path = file(M3U).getAbsolutePath();
        importPlaylist(new PlaylistFileParser().parse(path), path, "first");
        importPlaylist(new PlaylistFileParser().parse(path), path, "again");
        assertEquals(1, store.getChannels().size());
        assertEquals("again", store.getChannels().get(0).getName());
        assertEquals(2, store.getAllChannels().size());

        store.remove(path);
        assertFalse(store.contains(path));
        assertTrue(store.getChannels().isEmpty());
        assertTrue(store.getAllChannels().isEmpty());
    }

    @Test
    public void failuresGiveNullAndAnEmptyPlaylistAnEmptyList() throws Exception {
        int port;
        // The socket is closed before parsing, so nothing listens on that port, the connection
        // fails and parse returns null.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertNull(new PlaylistUrlParser().parse("http://127.0.0.1:" + port + "/tv.m3u"));
        // A file without the #EXTM3U header and a path that does not exist both give null, while a
        // file with only the header gives an empty list.
        assertNull(new PlaylistFileParser().parse(file("<html>not a playlist</html>\n").getAbsolutePath()));
        assertNull(new PlaylistFileParser().parse("/no/such/list.m3u"));
        assertTrue(new PlaylistFileParser().parse(file("#EXTM3U\n").getAbsolutePath()).isEmpty());
    }

    @Test
    public void scannerFindsM3uFilesInNestedFolders() throws Exception {
        File root = Files.createTempDirectory("scan").toFile();
        File deep = new File(root, "a/b");
        deep.mkdirs();
        new File(root, "top.m3u").createNewFile();
        // The scan goes two folders deep, matches the .M3U extension in any case and skips
        // notes.txt.
        new File(deep, "deep.M3U").createNewFile();
        new File(deep, "notes.txt").createNewFile();
        List<String> names = new ArrayList<>();
        for (File f : new FileScanner(activity, activity).scan(root)) {
            names.add(f.getName());
        }
        // The scan's order is not part of the check, so the names are sorted first.
        names.sort(null);
        assertEquals(Arrays.asList("deep.M3U", "top.m3u"), names);
    }
}
