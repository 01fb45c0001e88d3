/*
 * Holds one integer, acc_type, whose @DataField tag gives its request key and INT type; runtime
 * retention lets request-building code read the tag from the field.
 */
package vn.galvalix.vtvgo.euro.model.MarkList.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class MarkListParam {
    @DataField(type = DATA_TYPE_VALIDATION.INT, key = "acc_type")
    private int acc_type;

    public MarkListParam(int acc_type) {
        this.acc_type = acc_type;
    }

    public int getAcc_type() {
        return acc_type;
    }

    public void setAcc_type(int acc_type) {
        this.acc_type = acc_type;
    }
}
