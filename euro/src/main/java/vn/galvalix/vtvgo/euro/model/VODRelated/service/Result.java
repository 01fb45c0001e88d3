/*
 * Gson fills this video item from the reply, taking each field from its @SerializedName key, and
 * the copy constructor duplicates an existing item field by field. Counts and ids are longs,
 * premium is a boolean and text and image fields are strings; keys missing from the reply leave 0,
 * false or null.
 */
package vn.galvalix.vtvgo.euro.model.VODRelated.service;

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
    @SerializedName("vod_image")
    private String vodImage;
    @Expose
    @SerializedName("vod_like")
    private long vodLike;
    @Expose
    @SerializedName("vod_view")
    private long vodView;
    @Expose
    @SerializedName("vod_share")
    private long vodShare;
    /**
     * premium defaults to false, so a reply without the key reads as a non-premium item.
     */
    @Expose
    @SerializedName("premium")
    private boolean premium;
    @Expose
    @SerializedName("vod_update")
    private long vodUpdate;
    @Expose
    @SerializedName("channel_id")
    private long channelId;
    @Expose
    @SerializedName("channel_name")
    private String channelName;
    @Expose
    @SerializedName("channel_logo")
    private String channelLogo;

    /**
     * Declaring the copy constructor removes Java's implicit no-arg one, so this empty constructor
     * brings it back for Gson and for plain construction.
     */
    public Result() {
    }

    /**
     * Reads all eleven fields through the getters; strings are immutable, so the shared references
     * cannot change under either object, and setters on one never affect the other. A null
     * argument throws NullPointerException at the first getter, and a field added to the class
     * stays at its default in copies unless a line is added here.
     */
    public Result(Result result) {
        this.vodId = result.getVodId();
        this.vodTitle = result.getVodTitle();
        this.vodImage = result.getVodImage();
        this.vodLike = result.getVodLike();
        this.vodView = result.getVodView();
        this.vodShare = result.getVodShare();
        this.premium = result.isPremium();
        this.vodUpdate = result.getVodUpdate();
        this.channelId = result.getChannelId();
        this.channelName = result.getChannelName();
        this.channelLogo = result.getChannelLogo();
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

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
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

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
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
