// Stand-in for the ExoPlayer r1 fork's player implementation (not served by any registry). It
// decodes nothing and draws nothing; it moves through its states as the calls drive it: prepare
// goes PREPARING, BUFFERING, READY; a seek buffers again; when the duration is known, playing on
// to it gives ENDED. The position runs on the clock while ready and playing. Listeners are told
// on the looper of the thread that made the player.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl implements ExoPlayer {
    private final Handler handler;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final int[] selectedTracks;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    // clock time at which positionMs was taken while the position runs, or -1
    private long runningSince = -1;
    private long durationMs = UNKNOWN_TIME;
    // counts prepare, stop and release, so a preparation that ends after one of them is dropped
    private int preparations;

    private final Runnable becomeReady = new Runnable() {
        @Override
        public void run() {
            setState(STATE_READY);
        }
    };

    private final Runnable reachEnd = new Runnable() {
        @Override
        public void run() {
            positionMs = durationMs;
            runningSince = -1;
            setState(STATE_ENDED);
        }
    };

    ExoPlayerImpl(int rendererCount) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        selectedTracks = new int[rendererCount];
    }

    @Override
    public Looper getPlaybackLooper() {
        return handler.getLooper();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        final int preparation = ++preparations;
        handler.removeCallbacksAndMessages(null);
        setState(STATE_PREPARING);
        // Like the library's playback thread, the renderers are prepared off the caller's thread,
        // as their sources may load a manifest to learn the duration.
        final TrackRenderer[] toPrepare = renderers;
        new Thread("ExoPlayerImplInternal") {
            @Override
            public void run() {
                long duration;
                ExoPlaybackException error = null;
                try {
                    duration = durationOf(toPrepare);
                } catch (IOException e) {
                    duration = UNKNOWN_TIME;
                    error = new ExoPlaybackException(e);
                }
                final long preparedDurationMs = duration;
                final ExoPlaybackException preparationError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (preparation != preparations) {
                            return;
                        }
                        if (preparationError != null) {
                            ExoPlayerImpl.this.stop();
                            for (Listener listener : listeners) {
                                listener.onPlayerError(preparationError);
                            }
                            return;
                        }
                        durationMs = preparedDurationMs;
                        setState(STATE_BUFFERING);
                        // Ready on the next message, with nothing to buffer; ExoPlayer's player
                        // waits until its renderers hold enough data.
                        handler.post(becomeReady);
                    }
                });
            }
        }.start();
    }

    /** The longest renderer's duration, unknown when any renderer does not know its own. */
    private static long durationOf(TrackRenderer[] renderers) throws IOException {
        long durationUs = 0;
        boolean any = false;
        for (TrackRenderer renderer : renderers) {
            if (renderer == null) {
                continue;
            }
            long rendererDurationUs = renderer.getDurationUs();
            if (rendererDurationUs == TrackRenderer.UNKNOWN_TIME_US) {
                return UNKNOWN_TIME;
            }
            durationUs = Math.max(durationUs, rendererDurationUs);
            any = true;
        }
        return any ? durationUs / 1000 : UNKNOWN_TIME;
    }

    @Override
    public int getSelectedTrack(int rendererIndex) {
        return selectedTracks[rendererIndex];
    }

    @Override
    public void setSelectedTrack(int rendererIndex, int trackIndex) {
        selectedTracks[rendererIndex] = trackIndex;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        updateClock();
        final int current = state;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, current);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onPlayWhenReadyCommitted();
                }
            }
        });
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = durationMs != UNKNOWN_TIME ? Math.min(positionMs, durationMs) : positionMs;
        if (state == STATE_IDLE || state == STATE_PREPARING) {
            return;
        }
        handler.removeCallbacks(becomeReady);
        setState(STATE_BUFFERING);
        handler.post(becomeReady);
    }

    @Override
    public void stop() {
        preparations++;
        positionMs = getCurrentPosition();
        handler.removeCallbacksAndMessages(null);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        preparations++;
        positionMs = getCurrentPosition();
        runningSince = -1;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    @Override
    public void sendMessage(final ExoPlayerComponent target, final int messageType, final Object message) {
        // Handled on the looper of the thread that made the player, not on a separate playback
        // thread as in ExoPlayer.
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(target, messageType, message);
            }
        });
    }

    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
        // Delivered at once on the caller's thread; ExoPlayer's player blocks the caller until its
        // playback thread has handled it.
        deliver(target, messageType, message);
    }

    private void deliver(ExoPlayerComponent target, int messageType, Object message) {
        try {
            target.handleMessage(messageType, message);
        } catch (ExoPlaybackException e) {
            stop();
            for (Listener listener : listeners) {
                listener.onPlayerError(e);
            }
        }
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (runningSince < 0) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - runningSince;
        return durationMs != UNKNOWN_TIME ? Math.min(position, durationMs) : position;
    }

    /** Nothing is loaded ahead, so the buffer ends where playback is. */
    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public int getBufferedPercentage() {
        if (durationMs == UNKNOWN_TIME || durationMs == 0) {
            return 0;
        }
        return (int) (getBufferedPosition() * 100 / durationMs);
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        state = newState;
        updateClock();
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    /** Runs the position while ready and playing; then the end is due after the time left. */
    private void updateClock() {
        handler.removeCallbacks(reachEnd);
        if (state == STATE_READY && playWhenReady) {
            runningSince = SystemClock.elapsedRealtime();
            if (durationMs != UNKNOWN_TIME) {
                handler.postDelayed(reachEnd, Math.max(0, durationMs - positionMs));
            }
        } else {
            runningSince = -1;
        }
    }
}
