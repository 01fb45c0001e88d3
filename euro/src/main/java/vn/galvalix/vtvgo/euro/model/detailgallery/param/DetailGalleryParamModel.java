/*
 * Carries the two integer request parameters for one page of a playlist's videos. Each is tagged
 * with @DataField, which gives its request key and the INT validation type.
 */
package vn.galvalix.vtvgo.euro.model.detailgallery.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class DetailGalleryParamModel {
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "playlist_id")
    private int playlistId;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "page")
    private int page;

    /**
     * Both values must be given at construction, because there is no no-argument constructor.
     */
    public DetailGalleryParamModel(int playlistId, int page) {
        this.playlistId = playlistId;
        this.page = page;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
