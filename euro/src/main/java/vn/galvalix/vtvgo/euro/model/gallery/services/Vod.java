/*
 * Holds the video nested inside a gallery playlist entry as Gson reads it: the id, image, title,
 * like and view counts, an update value and a premium flag. It shares key names with the channel
 * listing's video type but has no channel fields and no copy constructor, so the two types are not
 * interchangeable. Numeric and boolean fields are primitives, so absent keys read as 0 or false.
 */
package vn.galvalix.vtvgo.euro.model.gallery.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vod {

    @Expose
    @SerializedName("vod_id")
    private long vodId;
    @Expose
    @SerializedName("vod_image")
    private String vodImage;
    @Expose
    @SerializedName("vod_title")
    private String vodTitle;
    @Expose
    @SerializedName("vod_like")
    private long vodLike;
    @Expose
    @SerializedName("vod_view")
    private long vodView;
    /**
     * Kept as the raw long from vod_update, with no conversion to a date here.
     */
    @Expose
    @SerializedName("vod_update")
    private long vodUpdate;
    @Expose
    @SerializedName("premium")
    private boolean premium;

    public long getVodId() {
        return vodId;
    }

    public void setVodId(long vodId) {
        this.vodId = vodId;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public String getVodTitle() {
        return vodTitle;
    }

    public void setVodTitle(String vodTitle) {
        this.vodTitle = vodTitle;
    }

    public long getVodLike() {
        return vodLike;
    }

    public void setVodLike(long vodLike) {
        this.vodLike = vodLike;
    }

    public long getVodView() {
        return vodView;
    }

    public void setVodView(long vodView) {
        this.vodView = vodView;
    }

    public long getVodUpdate() {
        return vodUpdate;
    }

    public void setVodUpdate(long vodUpdate) {
        this.vodUpdate = vodUpdate;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
