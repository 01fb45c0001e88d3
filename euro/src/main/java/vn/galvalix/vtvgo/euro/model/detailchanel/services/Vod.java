/*
 * Describes one video in a channel listing as Gson reads it: the id, title, view and like counts,
 * premium flag, image, an update value, and the owning channel's id, name and logo. Ids, counts
 * and the update value are primitive longs, so missing keys read as zero, and a missing premium
 * reads as false. The copy constructor gives a caller a separate instance, and later setter calls
 * on that instance leave the source unchanged.
 */
package vn.galvalix.vtvgo.euro.model.detailchanel.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vod {

    @Expose
    @SerializedName("vod_id")
    private long vodId;
    @Expose
    @SerializedName("vod_title")
    private String vodTitle;
    @Expose
    @SerializedName("vod_view")
    private long vodView;
    @Expose
    @SerializedName("vod_like")
    private long vodLike;
    @Expose
    @SerializedName("premium")
    private boolean premium;
    @Expose
    @SerializedName("vod_image")
    private String vodImage;
    /**
     * Stored as a raw long rather than a Date, and nothing in this class converts it.
     */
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
     * Declaring the copy constructor removes the implicit default constructor, so this one keeps
     * plain construction possible, and Gson can use it to build instances.
     */
    public Vod() {
    }

    /**
     * Copies each of the ten fields through its getter. Strings are shared by reference, but
     * String is immutable. A null argument throws NullPointerException at the first getter call.
     */
    public Vod(Vod vod) {
        this.vodId = vod.getVodId();
        this.vodTitle = vod.getVodTitle();
        this.vodView = vod.getVodView();
        this.vodLike = vod.getVodLike();
        this.premium = vod.isPremium();
        this.vodImage = vod.getVodImage();
        this.vodUpdate = vod.getVodUpdate();
        this.channelId = vod.getChannelId();
        this.channelName = vod.getChannelName();
        this.channelLogo = vod.getChannelLogo();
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
