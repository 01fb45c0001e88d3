// Stand-in for the ExoPlayer r1 fork's TrackRenderer (not served by any registry). A renderer here
// renders nothing: it knows the duration of its source and takes the messages sent to it.
package com.google.android.exoplayer;

import java.io.IOException;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {
    public static final long UNKNOWN_TIME_US = -1;

    /** Duration of the media in microseconds, or UNKNOWN_TIME_US. */
    protected long getDurationUs() throws IOException {
        return UNKNOWN_TIME_US;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        // Nothing by default.
    }
}
