/* Stand-in for ExoPlayer 2.11.5's ProgressiveMediaSource (s3.q_2): prepared, it opens the link through
 * its data source factory; nothing is extracted, so a link that opens is ready. */
package s3;

import android.net.Uri;

import com.google.android.exoplayer2.drm.b_2;

import java.io.IOException;

import j4.m_2;

public class q_2 extends e_2 {
    private final Uri uri;
    private final m_2 dataSourceFactory;

    public q_2(Uri uri, m_2 dataSourceFactory, b3.e_2 extractorsFactory, b_2<a3.e_2> drmSessionManager,
            com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public int prepare() throws IOException {
        dataSourceFactory.open(uri).close();
        return 3;
    }
}
