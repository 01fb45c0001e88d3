package vn.galvalix.vtvgo.euro.model.share.service;

import unnamed.Exposed;
import unnamed.SerializedKey;

/**
 * Details of one shared video. Each value maps to the SerializedKey name, not the field name, so
 * renaming a field does not change its key. Until set, the String fields are null and vodId is 0.
 */
public class Result {
    @Exposed
    @SerializedKey(value = "vod_title")
    private String vodTitle;
    @Exposed
    @SerializedKey(value = "vod_name")
    private String vodName;
    @Exposed
    @SerializedKey(value = "vod_image")
    private String vodImage;
    @Exposed
    @SerializedKey(value = "vod_des")
    private String vodDes;
    @Exposed
    @SerializedKey(value = "vod_link")
    private String vodLink;
    @Exposed
    @SerializedKey(value = "vod_id")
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
