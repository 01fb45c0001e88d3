/*
 * Holds page, video id and video type for a request, each tagged with @DataField so its key and
 * value type can be read at runtime.
 */
package vn.galvalix.vtvgo.euro.model.VODRelated.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class VODRelatedParam {
    /**
     * Unlike the other two fields, page sets no key, so its tag carries the annotation's default
     * key.
     */
    @DataField(type = DATA_TYPE_VALIDATION.INT)
    private int page;
    @DataField(type = DATA_TYPE_VALIDATION.LONG, key = "vod_id")
    private long vodId;
    @DataField(type = DATA_TYPE_VALIDATION.STRING, key = "vod_type")
    private String vodType;

    /**
     * Stores the three values unchecked; page and vodId are passed through as given.
     */
    public VODRelatedParam(int page, long vodId, String vodType) {
        this.page = page;
        this.vodId = vodId;
        this.vodType = vodType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getVodId() {
        return vodId;
    }

    public void setVodId(long vodId) {
        this.vodId = vodId;
    }

    public String getVodType() {
        return vodType;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }
}
