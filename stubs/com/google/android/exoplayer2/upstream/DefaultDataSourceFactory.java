/* Stand-in for ExoPlayer 2.11.5's DefaultDataSourceFactory: links open over HTTP as through
 * DefaultHttpDataSourceFactory with the library's default 8 s timeouts. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory extends DefaultHttpDataSourceFactory {
    /**
     * The library's also opens asset and content links.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        super(userAgent, null, 8000, 8000, false);
    }
}
