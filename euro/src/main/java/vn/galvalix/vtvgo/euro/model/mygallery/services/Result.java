/*
 * Gson mapping for one JSON record that pairs mark fields (id, account and account type) with an
 * object's id, name, type, image, creation value, and like, view and share counts; each field is
 * read from or written to the JSON key in its @SerializedName, and the getters and setters give
 * plain access with no checks.
 */
package vn.galvalix.vtvgo.euro.model.mygallery.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("mark_id")
    private long markId;

    @Expose
    @SerializedName("mark_acc")
    private long markAcc;

    @Expose
    @SerializedName("mark_acctype")
    private long markAcctype;

    /**
     * The JSON keys object_id, object_name and object_image fill fields named vodId, vodTitle and
     * vodImage, so the Java names differ from the keys; code that builds or parses this JSON by
     * hand must use the keys.
     */
    @Expose
    @SerializedName("object_id")
    private long vodId;

    @Expose
    @SerializedName("object_name")
    private String vodTitle;

    @Expose
    @SerializedName("object_type")
    private long objectType;

    @Expose
    @SerializedName("object_image")
    private String vodImage;

    /**
     * Kept as a raw long with no unit conversion; if created_at is missing from the JSON, this
     * stays 0.
     */
    @Expose
    @SerializedName("created_at")
    private long createdAt;

    /**
     * Like, view and share counts are longs with no bounds check, so their setters also accept
     * negative values.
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

    public long getMarkId() {
        return markId;
    }

    public void setMarkId(long markId) {
        this.markId = markId;
    }

    public long getMarkAcc() {
        return markAcc;
    }

    public void setMarkAcc(long markAcc) {
        this.markAcc = markAcc;
    }

    public long getMarkAcctype() {
        return markAcctype;
    }

    public void setMarkAcctype(long markAcctype) {
        this.markAcctype = markAcctype;
    }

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

    public long getObjectType() {
        return objectType;
    }

    public void setObjectType(long objectType) {
        this.objectType = objectType;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getVodView() {
        return vodView;
    }

    public void setVodView(long vodView) {
        this.vodView = vodView;
    }

    public long getVodLike() {
        return vodLike;
    }

    public void setVodLike(long vodLike) {
        this.vodLike = vodLike;
    }

    public long getVodShare() {
        return vodShare;
    }

    public void setVodShare(long vodShare) {
        this.vodShare = vodShare;
    }
}
