/*
 * Holds one video entry from a playlist detail response as Gson reads it, with only the id, image
 * and title. This is fewer fields than the channel listing's video type carries. The id is a
 * primitive long, so a missing vod_id reads as 0, and missing strings stay null.
 */
package vn.galvalix.vtvgo.euro.model.detailgallery.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("vod_id")
    private long vodId;
    @Expose
    @SerializedName("vod_image")
    private String vodImage;
    @Expose
    @SerializedName("vod_title")
    private String vodTitle;

    public long getVodId() {
        return vodId;
    }

    public void setVodId(long vodId) {
        this.vodId = vodId;
    }

    public String getVodTitle() {
        return vodTitle;
    }

    public void setVodTitle(String vodTitle) {
        this.vodTitle = vodTitle;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }
}
