/* Stand-in for ExoPlayer 2.11.5's DefaultHlsDataSourceFactory (v3.f_2): HLS loads go through the data
 * source factory it wraps. */
package v3;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import j4.o_2;

public class f_2 {
    private final o_2 dataSourceFactory;

    public f_2(o_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public InputStream open(Uri uri) throws IOException {
        return dataSourceFactory.open(uri);
    }
}
