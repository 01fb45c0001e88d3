// Stand-in for the ExoPlayer r1 fork's com.google.android.exoplayer.ExoPlayer (not served by any
// registry): the player interface, its states, listener and factory. The player made here decodes
// nothing; it moves through its states as the calls drive it (see ExoPlayerImpl).
package com.google.android.exoplayer;

import android.os.Looper;

public interface ExoPlayer {

    final class Factory {
        public static final int DEFAULT_MIN_BUFFER_MS = 2500;
        public static final int DEFAULT_MIN_REBUFFER_MS = 5000;

        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            // The buffer times are ignored here; ExoPlayer's player waits on them before it is
            // ready.
            return new ExoPlayerImpl(rendererCount);
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return newInstance(rendererCount, DEFAULT_MIN_BUFFER_MS, DEFAULT_MIN_REBUFFER_MS);
        }
    }

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    /** A renderer or other party that takes messages sent through the player. */
    interface ExoPlayerComponent {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    int TRACK_DISABLED = -1;
    int TRACK_DEFAULT = 0;

    long UNKNOWN_TIME = -1;

    Looper getPlaybackLooper();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    int getPlaybackState();

    void prepare(TrackRenderer... renderers);

    int getSelectedTrack(int rendererIndex);

    void setSelectedTrack(int rendererIndex, int trackIndex);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void stop();

    void release();

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    int getBufferedPercentage();
}
