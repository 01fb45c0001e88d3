/*
 * Reacts to the preview player's states for one VodAdapter row. Ready shows the video surface and
 * hides the play button and thumbnail, while release does the reverse. End releases the player and
 * resumes it with the adapter's activity, and idle restarts playback for the same row and vod
 * through startPlayback.
 */
package unnamed;

import android.util.Log;
import android.view.View;

class PlayerStateListener implements PlaybackManagerPlayListener
{
  final VodPlayerCallback callback;

  PlayerStateListener(VodPlayerCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void onReady(int nextState, boolean playWhenReady)
  {
    this.callback.holder.surfaceView.setVisibility(View.VISIBLE);
    this.callback.holder.playButton.setVisibility(View.GONE);
    this.callback.holder.thumbView.setVisibility(View.GONE);
  }

  @Override
  public void onRelease()
  {
    this.callback.holder.surfaceView.setVisibility(View.GONE);
    this.callback.holder.playButton.setVisibility(View.VISIBLE);
    this.callback.holder.thumbView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onEnded(int nextState, boolean playWhenReady)
  {
    PlaybackManager.getInstance().stopAndRelease();
    // At stream end the player is released and the preview starts again from the beginning.
    PlaybackManager.getInstance().resume(this.callback.adapter.activity);
  }

  @Override
  public void onIdle(int nextState, boolean playWhenReady)
  {
    Log.e("STATE_IDLE", "STATE_IDLE");
    // startPlayback stops the current preview and fetches the stream URLs again.
    this.callback.adapter.startPlayback(this.callback.holder, this.callback.vod);
  }
}
