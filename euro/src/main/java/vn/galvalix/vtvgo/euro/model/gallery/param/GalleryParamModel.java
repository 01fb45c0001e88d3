/*
 * Carries the request parameters for a paged gallery request about one channel. The channel id
 * goes under channel_id and is validated as LONG, and the page number is validated as INT.
 */
package vn.galvalix.vtvgo.euro.model.gallery.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class GalleryParamModel {
    /**
     * Unlike the INT channel_id in EpjHeaderModel, this id is a long with LONG validation.
     */
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.LONG, key = "channel_id")
    private long chanelId;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "page")
    private int page;

    public GalleryParamModel(long chanelId, int page) {
        this.chanelId = chanelId;
        this.page = page;
    }

    public long getChanelId() {
        return chanelId;
    }

    public void setChanelId(long chanelId) {
        this.chanelId = chanelId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
