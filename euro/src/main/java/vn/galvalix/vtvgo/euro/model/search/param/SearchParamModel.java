/*
 * Holds a search key string, a content id and a page number, each tagged with a DataField
 * validation type.
 */
package vn.galvalix.vtvgo.euro.model.search.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class SearchParamModel {

    
    /**
     * Unlike IdContent, key and page set no key in their annotation, so they take the annotation's
     * default key.
     */
    @DataField(type = DATA_TYPE_VALIDATION.STRING)
    private String key;

    @DataField(type = DATA_TYPE_VALIDATION.INT )
    private int page;

    @DataField(key = "id_content", type = DATA_TYPE_VALIDATION.INT )
    private int IdContent;

    /**
     * Arguments run key, IdContent, page, so ("a", 5, 1) sets IdContent 5 and page 1.
     */
    public SearchParamModel(String key, int IdContent, int page) {
        this.key = key;
        this.IdContent = IdContent;
        this.page = page;
    }
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIdContent() {
        return IdContent;
    }

    public void setIdContent(int idContent) {
        IdContent = idContent;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
