// Stand-in for the ExoPlayer r1 fork's chunk.ChunkSource (not served by any registry): where a
// ChunkSampleSource gets its chunks. The stand-ins load no chunks; a source tells the media's
// duration when its manifest gives it.
package com.google.android.exoplayer.chunk;

import java.io.IOException;

public interface ChunkSource {
    /** Duration in microseconds, or TrackRenderer.UNKNOWN_TIME_US. */
    long getDurationUs() throws IOException;
}
