/*
 * Gson mapping for one app entry with an id, an image string and a url string, each tied to its
 * JSON key by @SerializedName; getters and setters pass values through unchanged, and a missing
 * key leaves 0 or null.
 */
package vn.galvalix.vtvgo.euro.model.otherapp.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("app_id")
    private long appId;

    @Expose
    @SerializedName("app_image")
    private String appImage;

    @Expose
    @SerializedName("app_url")
    private String appUrl;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
