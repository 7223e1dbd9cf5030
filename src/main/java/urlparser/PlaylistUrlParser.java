/*
 * Opens the URL, reads the body as UTF-8 and hands the reader to PlaylistFileParser.read,
 * returning its list.
 */
package urlparser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import fileparser.PlaylistFileParser;
import model.Channel;

/**
 * Downloads an extended M3U playlist and parses it like PlaylistFileParser. Null is the only
 * failure signal (bad or unreachable URL, error status, not an M3U).
 */
public class PlaylistUrlParser {

    public ArrayList<Channel> parse(String url) {
        try {
            // Creating the connection sends nothing; the request goes out when getInputStream
            // runs.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // HttpURLConnection throws an IOException from getInputStream for error statuses such
            // as 404, which lands in the catch; a malformed URL does too.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                return PlaylistFileParser.read(in);
            } finally {
                // Runs after try-with-resources has closed the reader, so the stream is closed
                // before the connection is released.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
