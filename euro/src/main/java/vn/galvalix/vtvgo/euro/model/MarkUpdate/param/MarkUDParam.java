/*
 * Carries four request values, each tagged with @DataField so request-building code can read its
 * key and value type at runtime; every tag matches its field's Java type, int to INT, long to
 * LONG, String to STRING.
 */
package vn.galvalix.vtvgo.euro.model.MarkUpdate.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

public class MarkUDParam {
    @DataField(type = DATA_TYPE_VALIDATION.INT, key = "type_action")
    private int type_action;
    @DataField(type = DATA_TYPE_VALIDATION.LONG, key = "obj_id")
    private long obj_id;
    @DataField(type = DATA_TYPE_VALIDATION.STRING, key = "obj_name")
    private String obj_name;
    @DataField(type = DATA_TYPE_VALIDATION.LONG, key = "obj_type")
    private long obj_type;

    /**
     * Stores the four values as given with no checks, so obj_name may be null or empty and the ids
     * may be zero or negative.
     */
    public MarkUDParam(int type_action, long obj_id, String obj_name, long obj_type) {
        this.type_action = type_action;
        this.obj_id = obj_id;
        this.obj_name = obj_name;
        this.obj_type = obj_type;
    }

    public int getType_action() {
        return type_action;
    }

    public void setType_action(int type_action) {
        this.type_action = type_action;
    }

    public long getObj_id() {
        return obj_id;
    }

    public void setObj_id(long obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public long getObj_type() {
        return obj_type;
    }

    public void setObj_type(long obj_type) {
        this.obj_type = obj_type;
    }
}
