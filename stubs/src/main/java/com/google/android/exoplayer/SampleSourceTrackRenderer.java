// Stand-in for the ExoPlayer r1 fork's SampleSourceTrackRenderer (not served by any registry): a
// renderer reading from one SampleSource.
package com.google.android.exoplayer;

import java.io.IOException;

public abstract class SampleSourceTrackRenderer extends TrackRenderer {
    protected final SampleSource source;

    public SampleSourceTrackRenderer(SampleSource source) {
        this.source = source;
    }

    @Override
    protected long getDurationUs() throws IOException {
        return source.getDurationUs();
    }
}
