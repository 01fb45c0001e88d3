/*
 * Receives one shared video's details from a JSON response through Gson, which maps each
 * snake_case key such as vod_title onto its field, and offers plain getters and setters. A key
 * missing from the response leaves its field at null, or at 0 for vodId.
 */
package vn.galvalix.vtvgo.euro.model.share.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Expose only matters if the Gson instance is built to skip unannotated fields; every field
     * here carries it, so all six are read and written either way.
     */
    @Expose
    @SerializedName(value = "vod_title")
    private String vodTitle;
    @Expose
    @SerializedName(value = "vod_name")
    private String vodName;
    @Expose
    @SerializedName(value = "vod_image")
    private String vodImage;
    @Expose
    @SerializedName(value = "vod_des")
    private String vodDes;
    @Expose
    @SerializedName(value = "vod_link")
    private String vodLink;
    @Expose
    @SerializedName(value = "vod_id")
    private long vodId;

    public String getVodTitle() {
        return vodTitle;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public void setVodTitle(String vodTitle) {
        this.vodTitle = vodTitle;
    }

    public String getVodDes() {
        return vodDes;
    }

    public void setVodDes(String vodDes) {
        this.vodDes = vodDes;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public long getVodId() {
        return vodId;
    }

    public void setVodId(long vodId) {
        this.vodId = vodId;
    }

    public String getVodLink() {
        return vodLink;
    }

    public void setVodLink(String vodLink) {
        this.vodLink = vodLink;
    }
}
