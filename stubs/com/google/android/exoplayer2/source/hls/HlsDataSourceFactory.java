/* Stand-in for ExoPlayer 2.11.5's HlsDataSourceFactory, as its DefaultHlsDataSourceFactory: HLS loads go
 * through the data source factory it wraps. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The library's is an interface creating a DataSource per data type.
 */
public class HlsDataSourceFactory {
    private final DefaultHttpDataSourceFactory dataSourceFactory;

    public HlsDataSourceFactory(DefaultHttpDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public InputStream open(Uri uri) throws IOException {
        return dataSourceFactory.open(uri);
    }
}
