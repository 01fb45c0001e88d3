/*
 * Gson mapping for one search hit with an id, a title, detail text, like, view and share counts,
 * an image and a type string, each tied to its JSON key by @SerializedName; getters and setters
 * pass values through with no checks.
 */
package vn.galvalix.vtvgo.euro.model.search.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("vod_id")
    private long vodId;

    @Expose
    @SerializedName("vod_title")
    private String vodTitle;

    @Expose
    @SerializedName("vod_detail")
    private String vodDetail;

    /**
     * Counts are longs; a key missing from the JSON leaves its count at 0, and a missing string
     * such as vod_detail stays null.
     */
    @Expose
    @SerializedName("vod_like")
    private long vodLike;

    @Expose
    @SerializedName("vod_view")
    private long vodView;

    @Expose
    @SerializedName("vod_share")
    private long vodShare;

    @Expose
    @SerializedName("vod_image")
    private String vodImage;

    /**
     * The JSON key rlt_type fills vodType, so the field name does not match the key, and JSON
     * written by hand must use rlt_type.
     */
    @Expose
    @SerializedName("rlt_type")
    private String vodType;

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

    public String getVodDetail() {
        return vodDetail;
    }

    public void setVodDetail(String vodDetail) {
        this.vodDetail = vodDetail;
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

    public long getVodShare() {
        return vodShare;
    }

    public void setVodShare(long vodShare) {
        this.vodShare = vodShare;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public String getVodType() {
        return vodType;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }
}
