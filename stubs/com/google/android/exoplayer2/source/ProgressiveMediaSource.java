/* Stand-in for ExoPlayer 2.11.5's ProgressiveMediaSource: prepared, it opens the link through its data
 * source factory; nothing is extracted, so a link that opens is ready. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;

public class ProgressiveMediaSource extends MediaSource {
    private final Uri uri;
    private final DefaultDataSourceFactory dataSourceFactory;

    public ProgressiveMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, DrmSessionManager<ExoMediaCrypto> drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Only opens and closes the link; the library's loads and extracts media on a loader thread
     * and reports a timeline.
     */
    @Override
    public int prepare() throws IOException {
        dataSourceFactory.open(uri).close();
        return 3;
    }
}
