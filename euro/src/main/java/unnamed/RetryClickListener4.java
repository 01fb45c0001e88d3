package unnamed;

import android.view.View;

/**
 * Tapping the live video stops it and opens the item through the listener.
 */
class RetryClickListener4 implements View.OnClickListener {

  final PlaybackUrlCallback outer;

  RetryClickListener4(final PlaybackUrlCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(final View v) {
    outer.outer.stopPlayback();
    outer.outer.listener.onSelect(outer.result);
  }
}
