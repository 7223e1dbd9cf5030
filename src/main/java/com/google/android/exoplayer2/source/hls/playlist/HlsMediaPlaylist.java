/*
 * Holds a parsed HLS media playlist: the header values passed to the constructor, stored under
 * one-letter fields, and its segments in order. The constructor derives the total duration p from
 * the last segment and then resolves the start offset e against p, so p must be set before e.
 * Segment keeps each segment's timing, byte range, encryption and gap data.
 */
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/**
 * Immutable media-playlist data; the segments in o are taken to be in playback order, and p and e
 * are derived from them.
 */
public final class HlsMediaPlaylist extends HlsPlaylist {
    public final int h;
    public final long p;
    public final DrmInitData n;
    public final boolean g;
    public final boolean m;
    public final boolean l;
    public final long i;
    public final int d;
    public final List<Segment> o;
    public final long e;
    public final long f;
    public final long k;
    public final int j;

    /**
     * A segment compares against a Long start time rather than against another segment, so a list
     * ordered by start time can be binary-searched with a time key. Any other argument type throws
     * ClassCastException.
     */
    public static final class Segment implements Comparable {
        public final long C;
        public final long B;
        public final String A;
        public final String z;
        public final boolean D;
        public final DrmInitData y;
        public final long v;
        public final Segment u;
        public final int w;
        public final long x;
        public final String t;

        /**
         * Parameters map to fields in order: title to t, initializationSegment to u, durationUs to
         * v, relativeDiscontinuitySequence to w, relativeStartTimeUs to x, drmInitData to y,
         * fullSegmentEncryptionKeyUri to z, encryptionIv to A, byteRangeOffset to B,
         * byteRangeLength to C, hasGapTag to D.
         */
        public Segment(String title, Segment initializationSegment, String name, long durationUs,
                   int relativeDiscontinuitySequence, long relativeStartTimeUs,
                   DrmInitData drmInitData, String fullSegmentEncryptionKeyUri,
                   String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
            this.t = title;
            this.u = initializationSegment;
            this.v = durationUs;
            this.w = relativeDiscontinuitySequence;
            this.x = relativeStartTimeUs;
            this.y = drmInitData;
            this.z = fullSegmentEncryptionKeyUri;
            this.A = encryptionIv;
            this.B = byteRangeOffset;
            this.C = byteRangeLength;
            this.D = hasGapTag;
        }

        @Override
        public int compareTo(Object o) {
            // A null argument throws NullPointerException when longValue is called on it.
            Long l = (Long) o;
            // With x = 20,000,000, a key of 26,000,000 gives -1, a key of 20,000,000 gives 0 and a
            // key of 10,000,000 gives 1.
            if (this.x > l.longValue()) {
                return 1;
            }
            if (this.x < l.longValue()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * playlistType goes to d, startTimeUs to f, hasDiscontinuitySequence to g,
     * discontinuitySequence to h, mediaSequence to i, version to j, targetDurationUs to k,
     * hasEndTag to m and drmInitData to n; startOffsetUs is not kept as given but resolved into e.
     */
    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long startOffsetUs, long startTimeUs,
               boolean hasDiscontinuitySequence, int discontinuitySequence, long mediaSequence, int version,
               long targetDurationUs, boolean independentSegments, boolean hasIndependentSegments,
               boolean hasEndTag, DrmInitData drmInitData, List<Segment> segments) {
        // The base class receives independentSegments, while l keeps the separate
        // hasIndependentSegments flag.
        super(baseUri, tags, independentSegments);
        this.d = playlistType;
        this.f = startTimeUs;
        this.g = hasDiscontinuitySequence;
        this.h = discontinuitySequence;
        this.i = mediaSequence;
        this.j = version;
        this.k = targetDurationUs;
        this.l = hasIndependentSegments;
        this.m = hasEndTag;
        this.n = drmInitData;
        // segments must be non-null, since unmodifiableList throws on null; the duration below is
        // read from segments directly.
        this.o = Collections.unmodifiableList(segments);
        // An empty list yields a zero duration.
        if (segments.isEmpty()) {
            this.p = 0L;
        } else {
            // Duration is where the last segment ends: a start of 20,000,000 µs plus a duration of
            // 6,000,000 µs gives p = 26,000,000.
            Segment seg = segments.get(segments.size() - 1);
            this.p = seg.x + seg.v;
        }
        // The sentinel passes through unchanged and must be tested first, because it is itself
        // negative.
        if (startOffsetUs == -9223372036854775807L) {
            this.e = -9223372036854775807L;
        } else if (startOffsetUs >= 0) {
            // A zero or positive offset is kept as given, even when it lies past p.
            this.e = startOffsetUs;
        } else {
            // A negative offset counts back from the end: p = 26,000,000 and offset -5,000,000
            // give e = 21,000,000. An offset longer than the playlist leaves e negative.
            this.e = this.p + startOffsetUs;
        }
    }
}
