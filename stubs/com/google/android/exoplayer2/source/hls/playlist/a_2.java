/* Stand-in for ExoPlayer 2.11.5's DefaultHlsPlaylistTracker (source.hls.playlist.a_2): loads a playlist
 * link through the HLS data source factory and has the parser factory judge the body. */
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
    private final v3.f_2 dataSourceFactory;
    private final w3.c_2 parserFactory;

    /** A failed load is reported, never retried, so the load-error policy is not kept. */
    public a_2(v3.f_2 dataSourceFactory, j4.r_2 loadErrorPolicy, w3.c_2 parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.parserFactory = parserFactory;
    }

    /** True when the body at uri is an HLS playlist; an IOException when it cannot be loaded. */
    public boolean load(Uri uri) throws IOException {
        try (InputStream in = dataSourceFactory.open(uri)) {
            return parserFactory.isPlaylist(in);
        }
    }
}
