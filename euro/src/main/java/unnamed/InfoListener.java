package unnamed;

import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.chunk.Format;

/**
 * Formats, loads and the seekable range of a VideoPlayer.
 */
public interface InfoListener {
    /**
     * The media time is a position in the stream in milliseconds; trigger is the reason code the
     * library gives for the switch.
     */
    void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs);

    void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs);

    void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs);

    /**
     * elapsedRealtimeMs is device clock time, while the start and end times are media positions.
     */
    void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs);

    void onAvailableRangeChanged(TimeRange timeRange);
}
