/*
 * Runs a ScrollWatcher loop on its own thread. The watcher writes the current and next item views
 * into this object's fields and asks it, on the UI thread, to start the next item's playback.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import unnamed.PlaybackManager;

import vn.galvalix.vtvgo.euro.R;

public class AutoPlayThread extends Thread {


    View nextView, currentView;
    // tick interval
    int intervalMs = 1000;
    // keeps the watcher loop running
    boolean started = true;

    private Runnable worker;

    public AutoPlayThread(Activity activity, LinearLayoutManager layoutManager){
        this.worker = new ScrollWatcher(this, layoutManager, activity);
    }


    /**
     * Clearing started ends the watcher loop after its current sleep; returns this for chaining.
     */
    public AutoPlayThread stopAutoPlay() {
        this.intervalMs = 0;
        started = false;
        return this;
    }

    /**
     * Releases any existing player before clicking the next item's playButton; nothing happens
     * without a current view.
     */
    final void clickPlayButton(View nextView, View currentView) {
        if (currentView == null) {
            return;
        }
        if (PlaybackManager.getInstance().getPlayer() != null){
            PlaybackManager.getInstance().releasePlayer();
        }



        if (nextView != null) {
            ImageView nextButton = (ImageView) nextView.findViewById(R.id.playButton);
            if (nextButton != null) {
                nextButton.callOnClick();
            }
        }
    }


    @Override
    public void run() {
        this.worker.run();
    }
}
