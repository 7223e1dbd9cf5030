/* Stand-in for the media player library's HLS playlist base: base uri, tags, independent segments. */
package playlists;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist {
    public final String a;
    public final List<String> b;
    public final boolean c;

    protected BasePlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.a = baseUri;
        this.b = Collections.unmodifiableList(tags);
        this.c = hasIndependentSegments;
    }
}
