// Stand-in for the ExoPlayer r1 fork's chunk.ChunkSampleSource (not served by any registry): a
// SampleSource over a ChunkSource. It loads no chunks, so it reports no load events.
package com.google.android.exoplayer.chunk;

import android.os.Handler;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.SampleSource;

import java.io.IOException;

public class ChunkSampleSource implements SampleSource {

    /** Load and format events of the source; none happen in the stand-in. */
    public interface EventListener {
    }

    private final ChunkSource chunkSource;

    public ChunkSampleSource(ChunkSource chunkSource, LoadControl loadControl,
            int bufferSizeContribution, Handler eventHandler, EventListener eventListener,
            int eventSourceId) {
        this.chunkSource = chunkSource;
    }

    @Override
    public long getDurationUs() throws IOException {
        return chunkSource.getDurationUs();
    }
}
