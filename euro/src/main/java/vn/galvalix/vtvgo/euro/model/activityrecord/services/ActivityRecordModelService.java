package vn.galvalix.vtvgo.euro.model.activityrecord.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the activity record call.
 */
public class ActivityRecordModelService {
    /**
     * 200 when the activity was recorded.
     */
    @Expose
    @SerializedName("code")
    private long code;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a primitive long, so a reply without code gives 0, not 200.
     */
    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
