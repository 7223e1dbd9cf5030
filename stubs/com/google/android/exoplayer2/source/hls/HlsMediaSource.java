/* Stand-in for ExoPlayer 2.11.5's HlsMediaSource: prepared on the player's playback thread, its
 * playlist tracker loads the link; an HLS playlist makes the player ready (3), any other body ends it
 * (4). Nothing past the playlist is loaded or decoded. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public final class HlsMediaSource extends MediaSource {
    private final Uri uri;
    private final DefaultHlsPlaylistTracker playlistTracker;

    /**
     * Only the uri and tracker are kept; the other arguments are ignored.
     */
    public HlsMediaSource(Uri uri, HlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
            CompositeSequenceableLoaderFactory loaderFactory, DrmSessionManager<?> drmSessionManager,
            LoadErrorHandlingPolicy loadErrorPolicy, DefaultHlsPlaylistTracker playlistTracker,
            boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object tag, Object unused) {
        this.uri = uri;
        this.playlistTracker = playlistTracker;
    }

    /**
     * A body that is not a playlist gives the ended state here, while the library's parser throws
     * a ParserException that reaches listeners as a source error.
     */
    @Override
    public int prepare() throws IOException {
        return playlistTracker.load(uri) ? 3 : 4;
    }

    /** HlsMediaSource.Factory: the library's default parts around the given HTTP data source factory. */
    public static final class Factory {
        public HlsDataSourceFactory hlsDataSourceFactory;
        public HlsExtractorFactory extractorFactory = new HlsExtractorFactory();
        public HlsPlaylistParserFactory playlistParserFactory = new HlsPlaylistParserFactory();
        public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new CompositeSequenceableLoaderFactory();
        public DrmSessionManager<?> drmSessionManager = DrmSessionManager.DUMMY;
        public LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public int metadataType = 1;

        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            hlsDataSourceFactory = new HlsDataSourceFactory(dataSourceFactory);
        }
    }
}
