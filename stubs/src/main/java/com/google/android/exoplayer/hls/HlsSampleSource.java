// Stand-in for the ExoPlayer r1 fork's hls.HlsSampleSource (not served by any registry): the
// SampleSource over an HlsChunkSource. It loads no segments, so it reports no load events.
package com.google.android.exoplayer.hls;

import android.os.Handler;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.SampleSource;

import java.io.IOException;

public final class HlsSampleSource implements SampleSource {

    /** Load and format events of the source; none happen in the stand-in. */
    public interface EventListener {
    }

    private final HlsChunkSource chunkSource;

    public HlsSampleSource(HlsChunkSource chunkSource, LoadControl loadControl,
            int bufferSizeContribution, Handler eventHandler, EventListener eventListener,
            int eventSourceId) {
        this.chunkSource = chunkSource;
    }

    @Override
    public long getDurationUs() throws IOException {
        return chunkSource.getDurationUs();
    }
}
