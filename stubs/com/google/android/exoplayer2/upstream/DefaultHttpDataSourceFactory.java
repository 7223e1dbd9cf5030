/* Stand-in for ExoPlayer 2.11.5's DefaultHttpDataSourceFactory: opens a link over URLConnection with
 * its user agent and timeouts. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DefaultHttpDataSourceFactory {
    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;

    /** The transfer listener is always null here; redirects are followed within one protocol only. */
    public DefaultHttpDataSourceFactory(String userAgent, Object listener, int connectTimeoutMillis,
            int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    /**
     * Opens the link itself, while the library's factory only creates a DataSource that connects
     * when opened.
     */
    public InputStream open(Uri uri) throws IOException {
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        return connection.getInputStream();
    }
}
