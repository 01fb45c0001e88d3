// Stand-in for the ExoPlayer r1 fork's smoothstreaming.SmoothStreamingChunkSource (not served by any
// registry). It loads no chunks; it tells the duration of the fetched manifest.
package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

public class SmoothStreamingChunkSource implements ChunkSource {
    private final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;

    public SmoothStreamingChunkSource(ManifestFetcher<SmoothStreamingManifest> manifestFetcher,
            SmoothStreamingTrackSelector trackSelector, DataSource dataSource,
            FormatEvaluator adaptiveFormatEvaluator, long liveEdgeLatencyMs) {
        this.manifestFetcher = manifestFetcher;
    }

    @Override
    public long getDurationUs() {
        SmoothStreamingManifest manifest = manifestFetcher.getManifest();
        return manifest == null || manifest.durationUs < 0 ? TrackRenderer.UNKNOWN_TIME_US
                : manifest.durationUs;
    }
}
