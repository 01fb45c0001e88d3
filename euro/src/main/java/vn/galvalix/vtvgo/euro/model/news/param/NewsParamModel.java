package vn.galvalix.vtvgo.euro.model.news.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

/**
 * Request parameters for one page of a news tab; the key names the tab.
 */
public class NewsParamModel {
    @DataField(key = "page", type = DATA_TYPE_VALIDATION.INT)
    private int page;

    @DataField(key = "key", type = DATA_TYPE_VALIDATION.STRING)
    private String key;

    /**
     * There is no check here: a null key or a negative page is stored as given.
     */
    public NewsParamModel(int page, String key) {
        this.page = page;
        this.key = key;
    }

    public int getPage() {
        return page;
    }

    public String getKey() {
        return key;
    }
}
