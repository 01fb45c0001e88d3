// Stand-in for the ExoPlayer r1 fork's own util.VideoControllerView (not served by any registry):
// a small controller bar put at the bottom of its anchor, with a pause button and a progress bar
// in a root row. Showing and hiding tell the ControlUi of the player control it drives.
package com.google.android.exoplayer.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class VideoControllerView extends FrameLayout {
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private static final int PROGRESS_MAX = 1000;

    private final LinearLayout mRoot;
    private final ImageButton mPauseButton;
    private final SeekBar mProgress;
    private PlayerControl mPlayer;
    private boolean mShowing;

    // not the view's own queue, which waits until the view is attached
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mShowing) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public VideoControllerView(Context context) {
        super(context);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mPauseButton = new ImageButton(context);
        mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                updatePausePlay();
                show(DEFAULT_TIMEOUT_MS);
            }
        });
        mRoot.addView(mPauseButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mProgress = new SeekBar(context);
        mProgress.setMax(PROGRESS_MAX);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / PROGRESS_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                show(DEFAULT_TIMEOUT_MS);
            }
        });
        mRoot.addView(mProgress, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        setVisibility(GONE);
    }

    public void setMediaPlayer(PlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /** Puts the controller at the bottom of the anchor, taking it off its former parent. */
    public void setAnchorView(ViewGroup view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        view.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public ImageButton getmPauseButton() {
        return mPauseButton;
    }

    public SeekBar getmProgress() {
        return mProgress;
    }

    public View getmRoot() {
        return mRoot;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mPauseButton.setEnabled(enabled);
        mProgress.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /** Shows the controller; it hides after timeout ms, or stays shown when timeout is 0. */
    public void show(int timeout) {
        if (!mShowing) {
            mShowing = true;
            setVisibility(VISIBLE);
            if (mPlayer != null && mPlayer.controlUi != null) {
                mPlayer.controlUi.onControllerShown();
            }
            handler.post(progressRunnable);
        }
        updatePausePlay();
        handler.removeCallbacks(hideRunnable);
        if (timeout != 0) {
            handler.postDelayed(hideRunnable, timeout);
        }
    }

    /** Shows the controller for the default time. */
    public void show() {
        show(DEFAULT_TIMEOUT_MS);
    }

    /** Whether the controller shows. */
    public boolean isShowing() {
        return mShowing;
    }

    /** Hides the controller. */
    public void hide() {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        if (!mShowing) {
            return;
        }
        mShowing = false;
        setVisibility(GONE);
        if (mPlayer != null && mPlayer.controlUi != null) {
            mPlayer.controlUi.onControllerHidden();
        }
    }

    private void updatePausePlay() {
        mPauseButton.setImageResource(mPlayer != null && mPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        int duration = mPlayer.getDuration();
        if (duration > 0) {
            mProgress.setProgress((int) ((long) mPlayer.getCurrentPosition() * PROGRESS_MAX / duration));
        }
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * PROGRESS_MAX / 100);
    }
}
