package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable master-playlist data: variant entries plus rendition groups, and a derived list d
 * holding every distinct url among them.
 */
public final class HlsMasterPlaylist extends HlsPlaylist {
    public final List<Variant> e;
    public final List<Rendition> g;
    public final List<Rendition> h;
    public final List<Rendition> i;
    public final List<Uri> d;
    public final List<Rendition> f;
    public final Format j;
    public final List<Format> k;
    public final Map<String, String> l;
    public final List<DrmInitData> m;

    /**
     * Shared empty instance: empty base uri, no entries, no muxed audio format, an empty (not
     * null) muxed caption list and no independent segments.
     */
    public static final HlsMasterPlaylist n = new HlsMasterPlaylist("",
            Collections.<String>emptyList(), Collections.<Variant>emptyList(),
            Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(),
            Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), null,
            Collections.<Format>emptyList(), false, Collections.<String, String>emptyMap(),
            Collections.<DrmInitData>emptyList());

    public static final class Variant {
        public final Uri a;
        public final Format b;
        public final String c;
        public final String d;
        public final String e;
        public final String f;

        public Variant(Uri url, Format format, String videoGroupId, String audioGroupId,
                   String subtitleGroupId, String captionGroupId) {
            this.a = url;
            this.b = format;
            this.c = videoGroupId;
            this.d = audioGroupId;
            this.e = subtitleGroupId;
            this.f = captionGroupId;
        }
    }

    public static final class Rendition {
        public final Uri a;
        public final Format b;
        public final String c;

        public Rendition(Uri uri, Format format, String groupId, String name) {
            this.a = uri;
            this.b = format;
            this.c = groupId;
        }
    }

    public HlsMasterPlaylist(String baseUri, List<String> tags, List<Variant> variants,
                             List<Rendition> videos, List<Rendition> audios, List<Rendition> subtitles,
                             List<Rendition> closedCaptions, Format muxedAudioFormat,
                             List<Format> muxedCaptionFormats, boolean hasIndependentSegments,
                             Map<String, String> variableDefinitions,
                             List<DrmInitData> sessionKeyDrmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        List<Uri> urlList = new ArrayList<>();
        // Variant urls go in first and in list order, so d always starts with them; a null variant
        // url is not skipped and can appear once.
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).a;
            if (!urlList.contains(uri)) {
                urlList.add(uri);
            }
        }
        // Rendition urls follow in the fixed order videos, audios, subtitles, closed captions;
        // urls already listed are not added again.
        a(videos, urlList);
        a(audios, urlList);
        a(subtitles, urlList);
        a(closedCaptions, urlList);
        this.d = Collections.unmodifiableList(urlList);
        this.e = Collections.unmodifiableList(variants);
        this.g = Collections.unmodifiableList(audios);
        this.f = Collections.unmodifiableList(videos);
        this.h = Collections.unmodifiableList(subtitles);
        this.i = Collections.unmodifiableList(closedCaptions);
        this.j = muxedAudioFormat;
        // Only this list may be passed as null; every other list and the map must be non-null,
        // because Collections.unmodifiableList and unmodifiableMap throw on null.
        this.k = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        this.l = Collections.unmodifiableMap(variableDefinitions);
        this.m = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    // Adds each non-null, not yet listed url of the given entries.
    public static void a(List<Rendition> list, List<Uri> urlList) {
        // contains is a linear scan, so collecting n urls costs quadratic time.
        for (int i = 0; i < list.size(); i++) {
            Uri uri = list.get(i).a;
            if (uri != null && !urlList.contains(uri)) {
                urlList.add(uri);
            }
        }
    }
}
