/* Stand-in for ExoPlayer 2.11.5's HlsPlaylistParserFactory, as its DefaultHlsPlaylistParserFactory: as
 * the library's parser does first, it tells an HLS playlist by the #EXTM3U header after any leading
 * white space. */
package com.google.android.exoplayer2.source.hls.playlist;

import java.io.IOException;
import java.io.InputStream;

/**
 * The library's is a parser-creating interface; this checks only the header.
 */
public class HlsPlaylistParserFactory {
    public boolean isPlaylist(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int ch; head.length() < 7 && (ch = in.read()) != -1; ) {
            if (head.length() > 0 || !Character.isWhitespace(ch)) {
                head.append((char) ch);
            }
        }
        return head.toString().equals("#EXTM3U");
    }
}
