/*
 * Watchdog for one buffering event, run on its own thread: after sleeping 30 s, if the manager's
 * player is still buffering, it posts a BufferingTimeoutRecoveryTask to the UI thread; an
 * interrupt cancels it.
 */
package unnamed;

import com.google.android.exoplayer.ExoPlayer;

class PlaybackManagerBufferingTimeoutTask implements  Runnable {
    final PlaybackManager manager;
    PlaybackManagerBufferingTimeoutTask(PlaybackManager manager){
        this.manager=manager;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(30000L);
        } catch (InterruptedException e) {
            // cancelled by a newer buffering event or a state change
            return;
        }
        if (manager.player!=null && manager.player.getPlaybackState()==ExoPlayer.STATE_BUFFERING)
            manager.activity.runOnUiThread(new BufferingTimeoutRecoveryTask(this));

    }
}
