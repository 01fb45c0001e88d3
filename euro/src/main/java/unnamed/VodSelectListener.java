/*
 * Callback through which the vod list reports the vod to open.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;

public interface VodSelectListener
{
  void onVodSelected(Vod vod);
}
