/*
 * Receives the video a user chose to open from the gallery.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;

public interface VodSelectionCallback {
    void onVodSelected(Vod vod);
}
