/*
 * Handles a tap on a playlist row's play button. It stops any playback and passes the row's result
 * to the adapter's PlaylistItemListener, and it raises the shared clicking flag around that call
 * so that a tap arriving during onSelect is ignored.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

class PlaylistDetailSelectClickListener implements View.OnClickListener {

  final PlaylistDetailAdapter adapter;
  final Result result;

  PlaylistDetailSelectClickListener(final PlaylistDetailAdapter adapter, final Result result) {
    this.adapter = adapter;
    this.result = result;
  }

  @Override
  public void onClick(final View v) {
    if (!adapter.clicking) {
      adapter.clicking = true;
      adapter.stopPlayback();
      adapter.listener.onSelect(result);
      adapter.clicking = false;
    }
  }
}
