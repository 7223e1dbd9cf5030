/*
 * Turns an extended M3U file into Channel objects. parse opens the file as UTF-8 and hands the
 * reader to read, which checks the header and then pairs each #EXTINF line with the next stream
 * line.
 */
package fileparser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.Channel;

/**
 * Reads a local extended M3U file into channels. Null is the only failure signal (missing file,
 * not an M3U); a playlist without entries gives an empty list.
 */
public class PlaylistFileParser {

    public ArrayList<Channel> parse(String filePath) {
        // try-with-resources closes the file on return or on failure; a missing file throws
        // FileNotFoundException, which is an IOException, so it also yields null.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8))) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Shared with PlaylistUrlParser. The first line must be #EXTM3U; each #EXTINF line
     * (`#EXTINF:-1 tvg-logo="..." ...,Title`) opens a channel that the next non-comment line, its
     * stream URL, completes.
     */
    public static ArrayList<Channel> read(BufferedReader in) throws IOException {
        String line = in.readLine();
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            return null;
        }
        ArrayList<Channel> channels = new ArrayList<>();
        Channel channel = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                channel = new Channel();
                // The title follows the first comma after the last quoted attribute.
                channel.setTitle(line.substring(line.indexOf(',', line.lastIndexOf('"')) + 1).trim());
                int logo = line.indexOf("tvg-logo=\"");
                if (logo >= 0) {
                    channel.setLogoUrl(line.substring(logo + 10, line.indexOf('"', logo + 10)));
                }
            } else if (channel != null && !line.isEmpty() && !line.startsWith("#")) {
                channel.setPath(line);
                channels.add(channel);
                channel = null;
            }
        }
        return channels;
    }
}
