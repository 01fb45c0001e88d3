package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

/**
 * The clicking flag stops a nested click from reentering while playback stops and the item is
 * selected.
 */
class PlaylistDetailSelectClickListener implements View.OnClickListener {

  final PlaylistDetailAdapter outer;
  final Result result;

  PlaylistDetailSelectClickListener(final PlaylistDetailAdapter outer, final Result result) {
    this.outer = outer;
    this.result = result;
  }

  @Override
  public void onClick(final View v) {
    if (!outer.clicking) {
      outer.clicking = true;
      outer.stopPlayback();
      outer.listener.onSelect(result);
      outer.clicking = false;
    }
  }
}
