/*
 * Turns player state changes for one playlist row into view changes and follow-up actions. Ready
 * shows the video surface and hides the image and play button, and release shows the poster again.
 * When the video ends the player is released and then resumed for the activity, and going idle
 * starts the row's playback again through the adapter.
 */
package unnamed;

import android.util.Log;
import android.view.View;

class PlaylistPlayerStateListener implements PlaybackManagerPlayListener {

  final PlaylistStreamUrlCallback outer;

  PlaylistPlayerStateListener(final PlaylistStreamUrlCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onRelease() {
    outer.holder.surfaceView.setVisibility(View.GONE);
    outer.holder.vodImage.setVisibility(View.VISIBLE);
    outer.holder.playButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onReady(final int playbackState, final boolean playWhenReady) {
    outer.holder.surfaceView.setVisibility(View.VISIBLE);
    outer.holder.vodImage.setVisibility(View.GONE);
    outer.holder.playButton.setVisibility(View.GONE);
  }

  @Override
  public void onEnded(final int playbackState, final boolean playWhenReady) {
    // The player is released first and then resumed for the adapter's activity, in that order.
    PlaybackManager.getInstance().stopAndRelease();
    PlaybackManager.getInstance().resume(outer.adapter.activity);
  }

  @Override
  public void onIdle(final int playbackState, final boolean playWhenReady) {
    Log.e("STATE_IDLE", "STATE_IDLE");
    // startPlayback stops the current player and task, then requests the stream URL again for the
    // same holder and result.
    outer.adapter.startPlayback(outer.holder, outer.result);
  }
}
