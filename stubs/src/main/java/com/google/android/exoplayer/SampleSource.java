// Stand-in for the ExoPlayer r1 fork's SampleSource (not served by any registry): a source of media
// samples. The stand-ins load no samples; a source only tells the media's duration when it is known.
package com.google.android.exoplayer;

import java.io.IOException;

public interface SampleSource {
    /** Duration in microseconds, or TrackRenderer.UNKNOWN_TIME_US. */
    long getDurationUs() throws IOException;
}
