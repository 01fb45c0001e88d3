/*
 * Handles a tap on a playlist row's image. It interrupts and replaces the adapter's shared
 * tracking thread with one that reports the title, then asks the adapter to start preview playback
 * into this row's holder for this result.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

class PlaylistPlayClickListener implements View.OnClickListener {

  final PlaylistDetailAdapter adapter;

  final Result result;

  final PlaylistDetailViewHolder holder;

  PlaylistPlayClickListener(final PlaylistDetailAdapter adapter, final Result result,
      final PlaylistDetailViewHolder holder) {
    this.adapter = adapter;
    this.result = result;
    this.holder = holder;
  }

  @Override
  public void onClick(final View v) {
    if (adapter.trackingThread != null) {
      adapter.trackingThread.interrupt();
      adapter.trackingThread = null;
    }

    // The tracking hit runs on its own thread, so playback starts without waiting for it.
    adapter.trackingThread = new Thread(
        new PlaylistDetailTitleTrackRunnable(PlaylistPlayClickListener.this));
    adapter.trackingThread.start();
    adapter.startPlayback(holder, result);

  }
}
