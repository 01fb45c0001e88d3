package vn.galvalix.vtvgo.euro.model.url.stream.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the stream URL call: the links of the content. Code 9999 means premium
 * content, with the message to show.
 */
public class UrlServiceModel {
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
     * Stays null when the reply has no result key, so check it before reading links.
     */
    @Expose
    @SerializedName("result")
    private List<String> result;

    /**
     * Stays 0 when the key is absent, which matches neither 200 nor 9999.
     */
    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getResult() {
        return result;
    }
}
