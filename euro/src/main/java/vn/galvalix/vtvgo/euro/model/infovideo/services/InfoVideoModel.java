package vn.galvalix.vtvgo.euro.model.infovideo.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the content info call.
 */
public class InfoVideoModel {
    /**
     * 200 on success; any other code comes with a message.
     */
    @Expose
    @SerializedName("code")
    private long code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private Result result;

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }
}
