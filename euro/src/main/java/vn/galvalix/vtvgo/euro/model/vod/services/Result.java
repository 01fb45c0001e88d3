/*
 * Models one video item from a JSON response. Gson maps keys such as vod_id and channel_name onto
 * fields for the video's id, title, view and like counts, premium flag, image and update value,
 * plus its channel's id, name and logo. Besides getters and setters, a copy constructor duplicates
 * another instance field by field.
 */
package vn.galvalix.vtvgo.euro.model.vod.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Every field carries Expose, so even a Gson built to skip unannotated fields still reads and
     * writes all ten.
     */
    @Expose
    @SerializedName(value = "vod_id")
    private long vodId;
    @Expose
    @SerializedName(value = "vod_title")
    private String vodTitle;
    @Expose
    @SerializedName(value = "vod_view")
    private long vodView;
    @Expose
    @SerializedName(value = "vod_like")
    private long vodLike;
    @Expose
    @SerializedName(value = "premium")
    private boolean premium;
    @Expose
    @SerializedName(value = "vod_image")
    private String vodImage;
    /**
     * vodUpdate is a long, so Gson expects a number or a numeric string under vod_update; any
     * other text makes parsing fail.
     */
    @Expose
    @SerializedName(value = "vod_update")
    private long vodUpdate;
    @Expose
    @SerializedName(value = "channel_id")
    private long channelId;
    @Expose
    @SerializedName(value = "channel_name")
    private String channelName;
    @Expose
    @SerializedName(value = "channel_logo")
    private String channelLogo;

    /**
     * Copies through the source's getters, and every field is a primitive or an immutable String,
     * so the copy shares nothing mutable with the source. A null argument throws
     * NullPointerException at the first getter call.
     */
    public Result(Result result) {
        this.vodId = result.getVodId();
        this.vodTitle = result.getVodTitle();
        this.vodView = result.getVodView();
        this.vodLike = result.getVodLike();
        this.premium = result.isPremium();
        this.vodImage = result.getVodImage();
        this.vodUpdate = result.getVodUpdate();
        this.channelId = result.getChannelId();
        this.channelName = result.getChannelName();
        this.channelLogo = result.getChannelLogo();
    }

    /**
     * Declaring the copy constructor removes Java's implicit default constructor, so this empty
     * one keeps a no-argument way to create instances, such as for Gson.
     */
    public Result() {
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

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public long getVodUpdate() {
        return vodUpdate;
    }

    public void setVodUpdate(long vodUpdate) {
        this.vodUpdate = vodUpdate;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
}
