/*
 * Holds a page number and an account type as ints, each tagged with a DataField key and an INT
 * validation type.
 */
package vn.galvalix.vtvgo.euro.model.mygallery.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class MyGalleryParamModel {

    @DataField(key = "page", type = DATA_TYPE_VALIDATION.INT)
    private int page;

    @DataField(key = "acc_type", type = DATA_TYPE_VALIDATION.INT)
    private int acc_type;

    /**
     * Arguments come as acc_type then page, the reverse of the field order, so a call with (2, 1)
     * sets acc_type 2 and page 1.
     */
    public MyGalleryParamModel(int acc_type, int page){
        this.acc_type = acc_type;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getAcc_type() {
        return acc_type;
    }

    public void setAcc_type(int acc_type) {
        this.acc_type = acc_type;
    }
}
