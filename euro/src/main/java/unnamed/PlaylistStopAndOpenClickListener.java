package unnamed;

import android.view.View;

/**
 * Tapping the live video stops it and opens the item through the listener.
 */
class PlaylistStopAndOpenClickListener implements View.OnClickListener {

  final PlaylistStreamUrlCallback outer;

  PlaylistStopAndOpenClickListener(final PlaylistStreamUrlCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(final View v) {
    outer.outer.stopPlayback();
    outer.outer.listener.onSelect(outer.result);
  }
}
