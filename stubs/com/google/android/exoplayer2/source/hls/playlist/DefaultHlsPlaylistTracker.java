/* Stand-in for ExoPlayer 2.11.5's DefaultHlsPlaylistTracker: loads a playlist link through the HLS data
 * source factory and has the parser factory judge the body. */
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.io.InputStream;

public final class DefaultHlsPlaylistTracker {
    private final HlsDataSourceFactory dataSourceFactory;
    private final HlsPlaylistParserFactory parserFactory;

    /** A failed load is reported, never retried, so the load-error policy is not kept. */
    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorPolicy,
            HlsPlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.parserFactory = parserFactory;
    }

    /** True when the body at uri is an HLS playlist; an IOException when it cannot be loaded. */
    public boolean load(Uri uri) throws IOException {
        // Loads the playlist once; the library's tracker keeps reloading the media playlists of
        // live streams.
        try (InputStream in = dataSourceFactory.open(uri)) {
            return parserFactory.isPlaylist(in);
        }
    }
}
