/* Stand-in for ExoPlayer 2.11.5's DefaultDataSourceFactory (j4.m_2): links open over HTTP as through
 * DefaultHttpDataSourceFactory with the library's default 8 s timeouts. */
package j4;

import android.content.Context;

public class m_2 extends o_2 {
    public m_2(Context context, String userAgent) {
        super(userAgent, null, 8000, 8000, false);
    }
}
