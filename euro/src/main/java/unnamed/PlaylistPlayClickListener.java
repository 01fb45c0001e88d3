package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

/**
 * Starts inline playback for the bound row and runs title tracking off the main thread.
 */
class PlaylistPlayClickListener implements View.OnClickListener {

  final PlaylistDetailAdapter outer;

  final Result result;

  final PlaylistDetailViewHolder holder;

  PlaylistPlayClickListener(final PlaylistDetailAdapter outer, final Result result,
      final PlaylistDetailViewHolder holder) {
    this.outer = outer;
    this.result = result;
    this.holder = holder;
  }

  @Override
  public void onClick(final View v) {
    // The previous tracking thread is interrupted and replaced so that only the latest one is
    // kept.
    if (outer.trackingThread != null) {
      outer.trackingThread.interrupt();
      outer.trackingThread = null;
    }

    outer.trackingThread = new Thread(
        new PlaylistDetailTitleTrackRunnable(PlaylistPlayClickListener.this));
    outer.trackingThread.start();
    outer.startPlayback(holder, result);

  }
}
