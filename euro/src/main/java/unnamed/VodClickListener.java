/*
 * Handles a tap on a row's play button: it replaces any running tracking thread with a new one
 * that reports the vod title, then starts the inline preview for this row and vod.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;

class VodClickListener implements View.OnClickListener
{
  final VodAdapter adapter;
  final Vod vod;
  final VodViewHolder holder;

  VodClickListener(VodAdapter adapter, Vod vod, VodViewHolder holder)
  {
    this.adapter = adapter;
    this.vod = vod;
    this.holder = holder;
  }

  public void onClick(View view)
  {
    if (this.adapter.trackingThread != null)
    {
      this.adapter.trackingThread.interrupt();
      this.adapter.trackingThread = null;
    }

    this.adapter.trackingThread = new Thread(new VodTitleTrackRunnable(this));
    this.adapter.trackingThread.start();

    this.adapter.startPlayback(this.holder, this.vod);
  }
}
