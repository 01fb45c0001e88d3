package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.vod.services.Result;

/**
 * Starts inline playback for a channel row and runs title tracking on a new thread.
 */
class ChannelPlayClickListener implements View.OnClickListener {

  final ChannelVodAdapter outer;

  final Result result;

  final ChannelVodViewHolder holder;

  ChannelPlayClickListener(final ChannelVodAdapter outer,
      final Result result, final ChannelVodViewHolder holder) {
    this.outer = outer;
    this.result = result;
    this.holder = holder;
  }

  @Override
  public void onClick(final View v) {
    // Replaces any earlier tracking thread so only one is kept.
    if (outer.trackingThread != null) {
      outer.trackingThread.interrupt();
      outer.trackingThread = null;
    }

    outer.trackingThread = new Thread(new ChannelVodTitleTrackRunnable(this));
    outer.trackingThread.start();
    outer.startPlayback(holder, result);
  }
}
