package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Switches the row between poster and video on state changes, and resets the player on failure.
 */
class PlaylistPlayerStateListener implements PlayerEventListener2 {

  final PlaylistStreamUrlCallback callback;

  PlaylistPlayerStateListener(final PlaylistStreamUrlCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onRelease() {
    callback.holder.surfaceView.setVisibility(View.GONE);
    callback.holder.vodImage.setVisibility(View.VISIBLE);
    callback.holder.playButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onReady(final int width, final boolean supported) {
    callback.holder.surfaceView.setVisibility(View.VISIBLE);
    callback.holder.vodImage.setVisibility(View.GONE);
    callback.holder.playButton.setVisibility(View.GONE);
  }

  @Override
  public void onEnded(final int width, final boolean supported) {
    PlaybackManager.getInstance().stopAndRelease();
    PlaybackManager.getInstance().resume(callback.adapter.activity);
  }

  @Override
  public void onIdle(final int width, final boolean supported) {
    Log.e("STATE_IDLE", "STATE_IDLE");
    callback.adapter.startPlayback(callback.holder, callback.result);
  }
}
