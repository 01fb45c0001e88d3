// Stand-in for the ExoPlayer r1 fork's dash.DashChunkSource (not served by any registry). It loads
// no chunks; it tells the duration of the fetched manifest.
package com.google.android.exoplayer.dash;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

public class DashChunkSource implements ChunkSource {
    private final ManifestFetcher<MediaPresentationDescription> manifestFetcher;

    public DashChunkSource(ManifestFetcher<MediaPresentationDescription> manifestFetcher,
            DashTrackSelector trackSelector, DataSource dataSource,
            FormatEvaluator adaptiveFormatEvaluator, long liveEdgeLatencyMs) {
        this.manifestFetcher = manifestFetcher;
    }

    @Override
    public long getDurationUs() {
        MediaPresentationDescription manifest = manifestFetcher.getManifest();
        return manifest == null || manifest.dynamic || manifest.duration < 0
                ? TrackRenderer.UNKNOWN_TIME_US : manifest.duration * 1000;
    }
}
