/*
 * Writes ExoPlayer playback reports to the Android log, each marked with the seconds since
 * startSession. Load start and end go out at verbose level, the rest at debug. Only the session
 * start time is kept between calls.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.chunk.Format;

/**
 * Logs the info, debug and bandwidth reports of one playback session.
 */
public class EventLogger implements DebugListener, InfoListener, BandwidthListener {

    private static final String TAG = "EventLogger";

    /**
     * Zero until startSession runs, so any earlier report counts from device boot.
     */
    private long sessionStartTimeMs;

    /**
     * Call before playback so that later times count from here.
     */
    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "start [0]");
    }

    public void endSession() {
        Log.d(TAG, "end [" + getSessionTimeString() + "]");
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        // Fields in order: session time, bytes, elapsed ms, bitrate estimate.
        Log.d(TAG, "bandwidth [" + getSessionTimeString() + ", " + bytes + ", " + elapsedMs + ", " + bitrateEstimate + "]");
    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {
        Log.d(TAG, "droppedFrames [" + getSessionTimeString() + ", " + count + "]");
    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {
        Log.d(TAG, "decoderInitialized [" + getSessionTimeString() + ", " + decoderName + "]");
    }

    @Override
    public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Log.d(TAG, "videoFormat [" + getSessionTimeString() + ", " + format.id + ", " + trigger + "]");
    }

    @Override
    public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {
        Log.d(TAG, "audioFormat [" + getSessionTimeString() + ", " + format.id + ", " + trigger + "]");
    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {
        // Verbose level, one line for each load that starts.
        Log.v(TAG, "loadStart [" + getSessionTimeString() + ", " + sourceId + ", " + type + "]");
    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {
        Log.v(TAG, "loadEnd [" + getSessionTimeString() + ", " + sourceId + ", " + loadDurationMs + "]");
    }

    @Override
    public void onAvailableRangeChanged(TimeRange timeRange) {
        Log.d(TAG, "availableRange [" + getSessionTimeString() + "]");
    }

    /**
     * Elapsed realtime since the start, in seconds to two places: 1234 ms later gives 1.23.
     */
    private String getSessionTimeString() {
        return String.format("%.2f", (SystemClock.elapsedRealtime() - sessionStartTimeMs) / 1000f);
    }
}
