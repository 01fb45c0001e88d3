/*
 * Reacts to the shared player's state for the row that asked for playback. It reaches the row, the
 * item and the adapter through the NewsStreamUrlCallback that created it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Switches the row between thumbnail and video as the player state changes.
 */
class NewsPlayerStateListener implements PlaybackManagerPlayListener {
        final NewsStreamUrlCallback parent;

        NewsPlayerStateListener(NewsStreamUrlCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onRelease() {
            // Restores the idle look of thumbnail plus play button once the player is released.
            parent.holder.surfaceView.setVisibility(View.GONE);
            parent.holder.thumbnailView.setVisibility(View.VISIBLE);
            parent.holder.playButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReady(int playbackState, boolean playWhenReady) {
            // When the player is ready, the video surface takes the place of the thumbnail and
            // play button.
            parent.holder.surfaceView.setVisibility(View.VISIBLE);
            parent.holder.thumbnailView.setVisibility(View.GONE);
            parent.holder.playButton.setVisibility(View.GONE);
        }

        @Override
        public void onEnded(int playbackState, boolean playWhenReady) {
            // On end, the player is released and the preview starts again from the beginning.
            PlaybackManager.getInstance().stopAndRelease();
            PlaybackManager.getInstance().resume(parent.adapter.activity);
        }

        @Override
        public void onIdle(int playbackState, boolean playWhenReady) {
            Log.e("STATE_IDLE", "STATE_IDLE");
            // An idle player starts playback again for the same row and item, which resolves the
            // stream URL anew.
            parent.adapter.startPlayback(parent.holder, parent.result);
        }
    }
