package vn.galvalix.vtvgo.euro.model.MarkUpdate.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the mark update call.
 */
public class MarkUDModel {
    /**
     * 200 when the mark was added or removed.
     */
    @Expose
    @SerializedName("code")
    private long code;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a primitive long, so a reply without code reads as 0, which is not 200.
     */
    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
