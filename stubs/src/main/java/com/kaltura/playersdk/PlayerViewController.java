// Stand-in for the Kaltura player SDK's com.kaltura.playersdk.PlayerViewController (not served by
// any registry). No video is played: the view keeps its configuration, a state and a playhead, and
// reports their changes to the added listeners. Of the notifications sent to it, "playerPlayEnd"
// ends the video and "toggleFullscreen" stands for a tap on the full-screen button.
package com.kaltura.playersdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.interfaces.KMediaControl;
import com.kaltura.playersdk.types.KPError;

import java.util.ArrayList;
import java.util.List;

public class PlayerViewController extends FrameLayout {
    private static final String TAG = "PlayerViewController";

    private final List<KPEventListener> listeners = new ArrayList<>();
    private KPPlayerConfig config;
    private KPlayerState state;
    private float position;
    private boolean fullScreen;

    private final KMediaControl mediaControl = new KMediaControl() {
        @Override public void start() {
            play();
        }

        @Override public void pause() {
            changeState(KPlayerState.PAUSED);
        }

        @Override public void seek(double seconds) {
            position = (float) seconds;
            for (KPEventListener listener : new ArrayList<>(listeners)) {
                listener.onKPlayerPlayheadUpdate(PlayerViewController.this, position);
            }
        }
    };

    public PlayerViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPlayerIntoActivity(Activity activity) {
        Log.d(TAG, "Loaded into " + activity);
    }

    /** The playhead starts where the configuration's mediaProxy.mediaPlayFrom says, else at 0. */
    public void initWithConfiguration(KPPlayerConfig config) {
        this.config = config;
        String playFrom = config.configs.get("mediaProxy.mediaPlayFrom");
        position = playFrom != null ? Float.parseFloat(playFrom) : 0;
        Log.d(TAG, "Entry " + config.entryId + " of player " + config.uiConfId + " (partner " + config.partnerId
                + " at " + config.serverUrl + ") from " + position);
    }

    public void addEventListener(KPEventListener listener) {
        listeners.add(listener);
    }

    public KMediaControl getMediaControl() {
        return mediaControl;
    }

    /** Plays on; like a playing player, it reports its playhead afterwards, not during the call. */
    public void resumePlayer() {
        play();
        post(new Runnable() {
            @Override public void run() {
                for (KPEventListener listener : new ArrayList<>(listeners)) {
                    listener.onKPlayerPlayheadUpdate(PlayerViewController.this, position);
                }
            }
        });
    }

    /** Pauses; the playhead stays where it is for the next resumePlayer. */
    public void releaseAndSavePosition() {
        changeState(KPlayerState.PAUSED);
    }

    public void removePlayer() {
        changeState(KPlayerState.PAUSED);
        listeners.clear();
    }

    public void sendNotification(String name, String params) {
        Log.d(TAG, "Notification " + name + " " + params);
        switch (name) {
            case "onOpenFullScreen":
                fullScreen = true;
                break;
            case "onCloseFullScreen":
                fullScreen = false;
                break;
            case "toggleFullscreen":
                for (KPEventListener listener : new ArrayList<>(listeners)) {
                    listener.onKPlayerFullScreenToggeled(this, !fullScreen);
                }
                break;
            case "playerPlayEnd":
                changeState(KPlayerState.ENDED);
                break;
        }
    }

    private void play() {
        if (config == null) {
            for (KPEventListener listener : new ArrayList<>(listeners)) {
                listener.onKPlayerError(this, new KPError("Player has no configuration"));
            }
        } else {
            changeState(KPlayerState.PLAYING);
        }
    }

    private void changeState(KPlayerState newState) {
        if (newState == state) return;
        state = newState;
        for (KPEventListener listener : new ArrayList<>(listeners)) {
            listener.onKPlayerStateChanged(this, newState);
        }
    }
}
