package vn.galvalix.vtvgo.euro.model.vod.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the video home page call, one page of videos.
 */
public class VodModelService {
    /**
     * 200 on success; any other code comes with a message.
     */
    @Expose
    @SerializedName("code")
    private long code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no result key; it is an empty list only when the reply sends
     * one.
     */
    @Expose
    @SerializedName("result")
    private List<Result> result;

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }
}
