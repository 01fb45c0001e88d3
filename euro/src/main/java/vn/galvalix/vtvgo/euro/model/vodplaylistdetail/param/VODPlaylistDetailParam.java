/*
 * Carries a playlist id and a page number for a playlist detail request, each tagged with a
 * DataField INT validation type.
 */
package vn.galvalix.vtvgo.euro.model.vodplaylistdetail.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class VODPlaylistDetailParam {
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "playlist_id")
    private int playlistId;

    /**
     * page sets only the validation type on DataField and has no key attribute, unlike playlistId.
     */
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT)
    private int page;

    public VODPlaylistDetailParam(int playlistId, int page) {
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
