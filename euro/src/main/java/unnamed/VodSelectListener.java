package unnamed;

import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;

/**
 * Receives the VOD the user chose to open.
 */
public abstract interface VodSelectListener
{
  public abstract void onVodSelected(Vod vod);
}
