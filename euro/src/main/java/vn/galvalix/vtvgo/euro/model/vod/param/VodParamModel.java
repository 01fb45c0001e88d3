package vn.galvalix.vtvgo.euro.model.vod.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

/**
 * Request parameters for one page of the video home page.
 */
public class VodParamModel {
    @DataField(key = "page", type = DATA_TYPE_VALIDATION.INT)
    private int page;

    /**
     * No range check, so a page of 0 or below is sent as given.
     */
    public VodParamModel(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
