/*
 * Carries the three integer request parameters for a channel's video listing: the channel id, the
 * sort order and the page. Each field has a @DataField that names its request key and uses the INT
 * validation type from BaseRetrofit. Only sortBy uses its own field name as its key.
 */
package vn.galvalix.vtvgo.euro.model.detailchanel.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class DetailChanelParamModel {

    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "vod_channel_id")
    private int vodChannelId;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "sortBy")
    private int sortBy;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "page")
    private int page;

    /**
     * Sets all three values at once, and there is no no-argument constructor, so every instance
     * starts with explicit values.
     */
    public DetailChanelParamModel(int vodChannelId, int sortBy, int page) {
        this.vodChannelId = vodChannelId;
        this.sortBy = sortBy;
        this.page = page;
    }

    public int getVodChannelId() {
        return vodChannelId;
    }

    public void setVodChannelId(int vodChannelId) {
        this.vodChannelId = vodChannelId;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
