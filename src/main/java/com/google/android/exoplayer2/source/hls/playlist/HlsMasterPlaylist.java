/*
 * Holds a parsed HLS master playlist: variant streams; video, audio, subtitle and closed-caption
 * renditions; muxed formats; variable definitions; and session-key DRM data. The constructor wraps
 * each list in an unmodifiable view. It builds mediaPlaylistUrls by merging the variant urls with
 * the rendition urls through addMediaPlaylistUrls and dropping repeats. Variant and Rendition are
 * plain holders of a url, a format and group id strings.
 */
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable master-playlist data: variant entries plus rendition groups, and mediaPlaylistUrls
 * holding every distinct url among them.
 */
public final class HlsMasterPlaylist extends HlsPlaylist {
    public final List<Variant> variants;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;
    public final List<Rendition> closedCaptions;
    /**
     * Built by the constructor rather than passed in: variant urls first, then rendition urls,
     * each listed once.
     */
    public final List<Uri> mediaPlaylistUrls;
    public final List<Rendition> videos;
    public final Format muxedAudioFormat;
    public final List<Format> muxedCaptionFormats;
    public final Map<String, String> variableDefinitions;
    public final List<DrmInitData> sessionKeyDrmInitData;

    /**
     * Shared empty instance: empty base uri, no entries, no muxed audio format, an empty (not
     * null) muxed caption list and no independent segments.
     */
    public static final HlsMasterPlaylist EMPTY = new HlsMasterPlaylist("",
            Collections.<String>emptyList(), Collections.<Variant>emptyList(),
            Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(),
            Collections.<Rendition>emptyList(), Collections.<Rendition>emptyList(), null,
            Collections.<Format>emptyList(), false, Collections.<String, String>emptyMap(),
            Collections.<DrmInitData>emptyList());

    /**
     * One variant stream: its playlist url, its format and the group ids of the video, audio,
     * subtitle and caption renditions it uses; no field is checked, so any may be null.
     */
    public static final class Variant {
        public final Uri url;
        public final Format format;
        public final String videoGroupId;
        public final String audioGroupId;
        public final String subtitleGroupId;
        public final String captionGroupId;

        public Variant(Uri url, Format format, String videoGroupId, String audioGroupId,
                   String subtitleGroupId, String captionGroupId) {
            this.url = url;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }
    }

    /**
     * One rendition in a group: the url of its own media playlist, its format and its group id;
     * addMediaPlaylistUrls skips it when url is null.
     */
    public static final class Rendition {
        public final Uri url;
        public final Format format;
        public final String groupId;

        public Rendition(Uri url, Format format, String groupId, String name) {
            this.url = url;
            this.format = format;
            this.groupId = groupId;
        }
    }

    /**
     * Example: variants with urls A, B, A, plus one audio rendition with url B and one with a null
     * url, give mediaPlaylistUrls [A, B].
     */
    public HlsMasterPlaylist(String baseUri, List<String> tags, List<Variant> variants,
                             List<Rendition> videos, List<Rendition> audios, List<Rendition> subtitles,
                             List<Rendition> closedCaptions, Format muxedAudioFormat,
                             List<Format> muxedCaptionFormats, boolean hasIndependentSegments,
                             Map<String, String> variableDefinitions,
                             List<DrmInitData> sessionKeyDrmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        List<Uri> urlList = new ArrayList<>();
        // Variant urls go in first and in list order, so the list always starts with them; a null variant
        // url is not skipped and can appear once.
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            // contains compares with equals, so equal urls built separately count as the same
            // entry.
            if (!urlList.contains(uri)) {
                urlList.add(uri);
            }
        }
        // Rendition urls follow in the fixed order videos, audios, subtitles, closed captions;
        // urls already listed are not added again.
        addMediaPlaylistUrls(videos, urlList);
        addMediaPlaylistUrls(audios, urlList);
        addMediaPlaylistUrls(subtitles, urlList);
        addMediaPlaylistUrls(closedCaptions, urlList);
        this.mediaPlaylistUrls = Collections.unmodifiableList(urlList);
        // These views wrap the caller's lists rather than copying them, so later changes to those
        // lists still show through.
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.videos = Collections.unmodifiableList(videos);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        // Stored as given and may be null, as in EMPTY.
        this.muxedAudioFormat = muxedAudioFormat;
        // Only this list may be passed as null; every other list and the map must be non-null,
        // because Collections.unmodifiableList and unmodifiableMap throw on null.
        this.muxedCaptionFormats = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        this.variableDefinitions = Collections.unmodifiableMap(variableDefinitions);
        this.sessionKeyDrmInitData = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    // Adds each non-null, not yet listed url of the given entries.
    public static void addMediaPlaylistUrls(List<Rendition> list, List<Uri> urlList) {
        // contains is a linear scan, so collecting n urls costs quadratic time.
        for (int i = 0; i < list.size(); i++) {
            Uri uri = list.get(i).url;
            // Example: urlList [A] and renditions with urls A, null and C leave urlList as [A, C].
            if (uri != null && !urlList.contains(uri)) {
                urlList.add(uri);
            }
        }
    }
}
