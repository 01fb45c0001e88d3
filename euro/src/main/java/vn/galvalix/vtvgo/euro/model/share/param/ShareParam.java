/*
 * Holds the content type and content id that a share request is built from. Each is tagged with a
 * DataField key and a LONG validation type for the request layer to read.
 */
package vn.galvalix.vtvgo.euro.model.share.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class ShareParam {
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.LONG, key = "contenttype")
    private long contenttype;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.LONG, key = "contentid")
    private long contentid;

    /**
     * Both values are stored as given, with no range check here, so zero or negative ids pass
     * straight through.
     */
    public ShareParam(long contenttype, long contentid) {
        this.contenttype = contenttype;
        this.contentid = contentid;
    }

    public long getContenttype() {
        return contenttype;
    }

    public void setContenttype(long contenttype) {
        this.contenttype = contenttype;
    }

    public long getContentid() {
        return contentid;
    }

    public void setContentid(long contentid) {
        this.contentid = contentid;
    }
}
