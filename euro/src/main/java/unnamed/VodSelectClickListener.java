/*
 * Opens a vod from a thumbnail tap by stopping the preview and then passing the vod to the select
 * listener; clickLocked is held for the duration so a re-entrant tap returns early.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;

class VodSelectClickListener implements View.OnClickListener
{
  final VodAdapter adapter;
  final Vod vod;

  VodSelectClickListener(VodAdapter adapter, Vod vod)
  {
    this.adapter = adapter;
    this.vod = vod;
  }

  public void onClick(View view)
  {
    if (this.adapter.clickLocked)
      return;
    this.adapter.clickLocked = true;
    this.adapter.stopPlayback();
    this.adapter.selectListener.onVodSelected(this.vod);
    this.adapter.clickLocked = false;
  }
}
