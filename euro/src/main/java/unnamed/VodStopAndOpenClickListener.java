/*
 * Handles a tap on a playing preview surface: it stops the shared preview, then reports the row's
 * vod to the select listener.
 */
package unnamed;

import android.view.View;

class VodStopAndOpenClickListener implements View.OnClickListener
{
  final VodPlayerCallback callback;

  VodStopAndOpenClickListener(VodPlayerCallback callback)
  {
    this.callback = callback;
  }

  public void onClick(View paramView)
  {
    this.callback.adapter.stopPlayback();
    this.callback.adapter.selectListener.onVodSelected(this.callback.vod);
  }
}
