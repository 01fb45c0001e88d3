package vn.galvalix.vtvservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the push and member services; the code is a string, "200" on success.
 */
public class Response {
    /**
     * The code is a string, so compare it as "200".equals(code). A missing key leaves it null.
     */
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
