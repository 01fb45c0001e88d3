/*
 * Carries the three values of an activity record request as a fixed object: the constructor sets
 * them all and there are no setters. Each field's DataField annotation gives the request key it is
 * sent under and the type it is declared as.
 */
package vn.galvalix.vtvgo.euro.model.activityrecord.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;
import vn.galvalix.vtvgo.euro.http.DataField;

/**
 * Request parameters for recording an activity (3 is a like) on one object, keyed like the mark
 * update call.
 */
public class ActivityRecordHeaderModel {
    @DataField(type = DATA_TYPE_VALIDATION.INT, key = "type_action")
    private int type_action;
    @DataField(type = DATA_TYPE_VALIDATION.LONG, key = "obj_type")
    private long obj_type;
    @DataField(type = DATA_TYPE_VALIDATION.LONG, key = "obj_id")
    private long obj_id;

    public ActivityRecordHeaderModel(int type_action, long obj_type, long obj_id) {
        this.type_action = type_action;
        this.obj_type = obj_type;
        this.obj_id = obj_id;
    }

    public int getType_action() {
        return type_action;
    }

    public long getObj_type() {
        return obj_type;
    }

    public long getObj_id() {
        return obj_id;
    }
}
