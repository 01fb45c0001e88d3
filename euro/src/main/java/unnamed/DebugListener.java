package unnamed;

/**
 * Decoder and frame reports of a VideoPlayer, with its bandwidth samples.
 */
public interface DebugListener extends BandwidthListener {
    /**
     * Reports how many frames were dropped over the elapsed span.
     */
    void onDroppedFrames(int count, long elapsed);

    void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
}
