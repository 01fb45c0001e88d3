// Stand-in for the ExoPlayer r1 fork's hls.HlsChunkSource (not served by any registry). It loads
// no segments; it holds the variants of the stream's playlist and which one is chosen.
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class HlsChunkSource {
    public static final int ADAPTIVE_MODE_NONE = 0;
    public static final int ADAPTIVE_MODE_SPLICE = 1;
    public static final int ADAPTIVE_MODE_ABRUPT = 3;

    private final DataSource dataSource;
    private final HlsPlaylist playlist;
    private final Variant[] variants;
    private volatile int adaptiveMode;
    private volatile int selectedVariantIndex;

    /**
     * @param playlist the playlist loaded from playlistUrl; a media playlist stands as the one
     *     variant of the stream.
     */
    public HlsChunkSource(DataSource dataSource, String playlistUrl, HlsPlaylist playlist,
            BandwidthMeter bandwidthMeter, int adaptiveMode) {
        this.dataSource = dataSource;
        this.playlist = playlist;
        this.adaptiveMode = adaptiveMode;
        if (playlist.isMaster()) {
            variants = playlist.variants.toArray(new Variant[playlist.variants.size()]);
        } else {
            variants = new Variant[] {new Variant(playlistUrl,
                    new Format("0", "application/x-mpegURL", -1, -1, -1))};
        }
    }

    /** The variants of the stream, in playlist order. */
    public Variant[] getVariants() {
        return variants.clone();
    }

    /** Sets the adaptive mode (ADAPTIVE_MODE_*). */
    public void setAdaptiveMode(int mode) {
        adaptiveMode = mode;
    }

    /** Selects the variant at index. */
    public void setSelectedVariantIndex(int index) {
        selectedVariantIndex = index;
    }

    public int getSelectedVariantIndex() {
        return selectedVariantIndex;
    }

    public int getAdaptiveMode() {
        return adaptiveMode;
    }

    /**
     * Duration of the selected variant in microseconds, loading its media playlist when the stream
     * has a master playlist; unknown for a live stream.
     */
    public long getDurationUs() throws IOException {
        HlsPlaylist mediaPlaylist = playlist;
        if (playlist.isMaster()) {
            Variant variant = variants[Math.max(0, Math.min(selectedVariantIndex, variants.length - 1))];
            mediaPlaylist = new HlsPlaylistParser().parse(variant.url,
                    new ByteArrayInputStream(dataSource.load(variant.url)));
        }
        return mediaPlaylist.durationUs < 0 ? TrackRenderer.UNKNOWN_TIME_US : mediaPlaylist.durationUs;
    }
}
