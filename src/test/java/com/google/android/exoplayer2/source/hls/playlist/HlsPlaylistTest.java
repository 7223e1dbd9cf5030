package com.google.android.exoplayer2.source.hls.playlist;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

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
        List<b_2.a_2> audios = Arrays.asList(new b_2.a_2(a, null, "g", "n"), new b_2.a_2(v, null, "g", "n"),
                new b_2.a_2(null, null, "g", "n"));
        b_2 master = new b_2("", Collections.<String>emptyList(),
                Collections.singletonList(new b_2.b_3(v, null, null, null, null, null)),
                Collections.<b_2.a_2>emptyList(), audios, Collections.<b_2.a_2>emptyList(),
                Collections.<b_2.a_2>emptyList(), null, null, false,
                Collections.<String, String>emptyMap(), Collections.<com.google.android.exoplayer2.drm.DrmInitData>emptyList());
        assertEquals(Arrays.asList(v, a), master.d);
    }

    @Test
    public void mediaPlaylistDerivesDurationAndStartOffset() {
        List<c_2.a_2> segments = Arrays.asList(segment(0), segment(20_000_000L));
        assertEquals(26_000_000L, media(-5_000_000L, segments).p);
        assertEquals(21_000_000L, media(-5_000_000L, segments).e);
        assertEquals(3L, media(3L, segments).e);
        assertEquals(-9223372036854775807L, media(-9223372036854775807L, segments).e);
        assertEquals(0L, media(0L, Collections.<c_2.a_2>emptyList()).p);
    }

    private static c_2.a_2 segment(long startUs) {
        return new c_2.a_2("t", null, "", 6_000_000L, 0, startUs, null, null, null, 0, -1, false);
    }

    private static c_2 media(long startOffsetUs, List<c_2.a_2> segments) {
        return new c_2(2, "", Collections.<String>emptyList(), startOffsetUs, 0, false, 0, 0, 3, 6_000_000L,
                false, false, true, null, segments);
    }
}
