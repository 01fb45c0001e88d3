// Stand-in for the ExoPlayer r1 fork's chunk.FormatEvaluator (not served by any registry): picks
// the format of the next chunk. The stand-in sources load no chunks, so nothing asks it.
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.upstream.BandwidthMeter;

public interface FormatEvaluator {

    /** Adapts to the bandwidth the meter measures. */
    final class AdaptiveEvaluator implements FormatEvaluator {

        public AdaptiveEvaluator(BandwidthMeter bandwidthMeter) {
        }
    }
}
