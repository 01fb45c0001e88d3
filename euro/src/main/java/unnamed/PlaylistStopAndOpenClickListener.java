package unnamed;

import android.view.View;

/**
 * Tapping the playing video stops it and opens the item through the listener.
 */
class PlaylistStopAndOpenClickListener implements View.OnClickListener {

  final PlaylistStreamUrlCallback callback;

  PlaylistStopAndOpenClickListener(final PlaylistStreamUrlCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(final View v) {
    // Playback stops first, then the result goes to onSelect. Unlike the row listener, this one
    // has no clicking guard.
    callback.adapter.stopPlayback();
    callback.adapter.listener.onSelect(callback.result);
  }
}
