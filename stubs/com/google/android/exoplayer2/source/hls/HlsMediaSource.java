/* Stand-in for ExoPlayer 2.11.5's HlsMediaSource: prepared on the player's playback thread, its
 * playlist tracker loads the link; an HLS playlist makes the player ready (3), any other body ends it
 * (4). Nothing past the playlist is loaded or decoded. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.drm.b_2;
import com.google.android.exoplayer2.source.hls.playlist.a_2;

import java.io.IOException;

public final class HlsMediaSource extends s3.e_2 {
    private final Uri uri;
    private final a_2 playlistTracker;

    public HlsMediaSource(Uri uri, v3.f_2 dataSourceFactory, v3.g extractorFactory, i7.f_2 loaderFactory,
            b_2 drmSessionManager, j4.r_2 loadErrorPolicy, a_2 playlistTracker, boolean allowChunklessPreparation,
            int metadataType, boolean useSessionKeys, Object tag, Object unused) {
        this.uri = uri;
        this.playlistTracker = playlistTracker;
    }

    @Override
    public int prepare() throws IOException {
        return playlistTracker.load(uri) ? 3 : 4;
    }

    /** HlsMediaSource.Factory: the library's default parts around the given HTTP data source factory. */
    public static final class Factory {
        public v3.f_2 a;
        public v3.g b = new v3.g();
        public w3.c_2 c = new w3.c_2();
        public i7.f_2 e = new i7.f_2();
        public b_2 f = b_2.a;
        public j4.r_2 g_3 = new com.google.android.exoplayer2.upstream.a_2();
        public int h = 1;

        public Factory(j4.o_2 dataSourceFactory) {
            a = new v3.f_2(dataSourceFactory);
        }
    }
}
