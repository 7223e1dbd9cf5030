/*
 * Builds HLS master and media playlists by hand to check the values their constructors derive. The
 * master test checks mediaPlaylistUrls: the variant URL first, then rendition URLs that are new,
 * with duplicates and null URLs left out. The media test checks the fields p and e against a start
 * offset and two fixed segments. The helpers segment and media fill in every other argument with
 * constants.
 */
package com.google.android.exoplayer2.source.hls.playlist;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist.Rendition;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsPlaylistTest {

    @Test
    public void masterPlaylistListsEachDistinctUrlVariantsFirst() {
        Uri v = Uri.parse("http://h/v.m3u8");
        Uri a = Uri.parse("http://h/a.m3u8");
        // The second rendition repeats the variant's URL and the third has none, so only a adds an
        // entry: [v, a].
        List<Rendition> audios = Arrays.asList(new Rendition(a, null, "g", "n"), new Rendition(v, null, "g", "n"),
                new Rendition(null, null, "g", "n"));
        HlsMasterPlaylist master = new HlsMasterPlaylist("", Collections.<String>emptyList(),
                Collections.singletonList(new HlsMasterPlaylist.Variant(v, null, null, null, null, null)),
                Collections.<Rendition>emptyList(), audios, Collections.<Rendition>emptyList(),
                Collections.<Rendition>emptyList(), null, null, false,
                Collections.<String, String>emptyMap(), Collections.<DrmInitData>emptyList());
        assertEquals(Arrays.asList(v, a), master.mediaPlaylistUrls);
    }

    @Test
    public void mediaPlaylistDerivesDurationAndStartOffset() {
        List<HlsMediaPlaylist.Segment> segments = Arrays.asList(segment(0), segment(20_000_000L));
        // Each segment lasts 6_000_000 and the last one starts at 20_000_000, so 20_000_000 +
        // 6_000_000 gives 26_000_000. A start offset of -5_000_000 then gives 26_000_000 -
        // 5_000_000 = 21_000_000 for e.
        assertEquals(26_000_000L, media(-5_000_000L, segments).p);
        assertEquals(21_000_000L, media(-5_000_000L, segments).e);
        // A non-negative offset such as 3 is kept as it is, and Long.MIN_VALUE + 1 also passes
        // through unchanged.
        assertEquals(3L, media(3L, segments).e);
        assertEquals(-9223372036854775807L, media(-9223372036854775807L, segments).e);
        // With no segments there is nothing to add up, so the value is 0.
        assertEquals(0L, media(0L, Collections.<HlsMediaPlaylist.Segment>emptyList()).p);
    }

    private static HlsMediaPlaylist.Segment segment(long startUs) {
        // Every segment has the same duration, 6_000_000; only its start differs.
        return new HlsMediaPlaylist.Segment("t", null, "", 6_000_000L, 0, startUs, null, null, null, 0, -1, false);
    }

    private static HlsMediaPlaylist media(long startOffsetUs, List<HlsMediaPlaylist.Segment> segments) {
        return new HlsMediaPlaylist(2, "", Collections.<String>emptyList(), startOffsetUs, 0, false, 0, 0, 3, 6_000_000L,
                false, false, true, null, segments);
    }
}
