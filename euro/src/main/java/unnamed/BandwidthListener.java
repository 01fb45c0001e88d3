package unnamed;

/**
 * Bandwidth measured while a VideoPlayer loads.
 */
public interface BandwidthListener {
    /**
     * Called with the elapsed time, the bytes loaded and the current bitrate estimate.
     */
    void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
}
