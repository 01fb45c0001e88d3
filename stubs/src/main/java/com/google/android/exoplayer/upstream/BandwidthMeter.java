// Stand-in for the ExoPlayer r1 fork's upstream.BandwidthMeter (not served by any registry).
package com.google.android.exoplayer.upstream;

public interface BandwidthMeter extends TransferListener {
    long NO_ESTIMATE = -1;

    /** Estimated bandwidth in bits per second, or NO_ESTIMATE. */
    long getBitrateEstimate();
}
