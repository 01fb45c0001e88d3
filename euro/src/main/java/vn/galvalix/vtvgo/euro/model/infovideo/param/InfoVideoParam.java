/*
 * Holds two long values, a content type and a content id, each tagged with a DataField annotation
 * that gives its key and a LONG validation type; the constructor sets both, and the setters can
 * change either one later.
 */
package vn.galvalix.vtvgo.euro.model.infovideo.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class InfoVideoParam {
    
    @DataField(key = "contenttype", type = DATA_TYPE_VALIDATION.LONG)
    private long conType;
    
    @DataField(key = "contentid", type = DATA_TYPE_VALIDATION.LONG)
    private long contentId;
    
    public InfoVideoParam(long conType, long contentId) {
        this.conType = conType;
        this.contentId = contentId;
    }
    
    public long getConType() {
        return conType;
    }
    
    public void setConType(long conType) {
        this.conType = conType;
    }
    
    public long getContentId() {
        return contentId;
    }
    
    public void setContentId(long contentId) {
        this.contentId = contentId;
    }
}
