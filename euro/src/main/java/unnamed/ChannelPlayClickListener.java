/*
 * Handles a tap on a channel row's poster image. It replaces the adapter's shared tracking thread
 * with a new one that reports the video title, then asks the adapter to start preview playback for
 * this row's holder and result.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class ChannelPlayClickListener implements View.OnClickListener {

  final ChannelVodAdapter adapter;

  final Result result;

  final ChannelVodViewHolder holder;

  ChannelPlayClickListener(final ChannelVodAdapter adapter,
      final Result result, final ChannelVodViewHolder holder) {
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

    // The thread only sends the tracking hit, so the tap goes on to start playback without waiting
    // for it.
    adapter.trackingThread = new Thread(new ChannelVodTitleTrackRunnable(this));
    adapter.trackingThread.start();
    adapter.startPlayback(holder, result);
  }
}
