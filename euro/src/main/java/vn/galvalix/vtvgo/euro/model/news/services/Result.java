/*
 * Gson mapping for one video item with a title, an image, a premium flag, like, view and share
 * counts, a channel name, logo and id, and an update value. It can be filled by Gson, by the full
 * constructor, or by copying another instance field by field, and its getters and setters read and
 * change each field with no checks.
 */
package vn.galvalix.vtvgo.euro.model.news.services;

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

    /**
     * Read through isPremium, the boolean getter form, which the copy constructor also uses.
     */
    @Expose
    @SerializedName("premium")
    private boolean premium;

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
    @SerializedName("channel_name")
    private String channelName;

    @Expose
    @SerializedName("channel_logo")
    private String channelLogo;

    @Expose
    @SerializedName("channel_id")
    private long channelId;

    @Expose
    @SerializedName("vod_update")
    private long vodUpdate;


    /**
     * Sets all eleven fields in the order they are declared; argument order matters because
     * neighbouring parameters share type long, so swapping vodLike, vodView and vodShare still
     * compiles.
     */
    public Result(long vodId, String vodTitle, String vodImage, boolean premium, long vodLike, long vodView, long vodShare, String channelName, String channelLogo, long channelId, long vodUpdate) {
        this.vodId = vodId;
        this.vodTitle = vodTitle;
        this.vodImage = vodImage;
        this.premium = premium;
        this.vodLike = vodLike;
        this.vodView = vodView;
        this.vodShare = vodShare;
        this.channelName = channelName;
        this.channelLogo = channelLogo;
        this.channelId = channelId;
        this.vodUpdate = vodUpdate;
    }

    /**
     * Copies each field through the source's getters, so later setters on either object do not
     * affect the other; the String fields point to the same String objects, which cannot change,
     * and a null source throws NullPointerException at the first getter call.
     */
    public Result(Result mResult) {
        this.vodId = mResult.getVodId();
        this.vodTitle = mResult.getVodTitle();
        this.vodImage = mResult.getVodImage();
        this.premium = mResult.isPremium();
        this.vodLike = mResult.getVodLike();
        this.vodView = mResult.getVodView();
        this.vodShare = mResult.getVodShare();
        this.channelName = mResult.getChannelName();
        this.channelLogo = mResult.getChannelLogo();
        this.channelId = mResult.getChannelId();
        this.vodUpdate = mResult.getVodUpdate();
    }

    /**
     * Leaves every field at its Java default of 0, false or null until setters or Gson fill it; a
     * key missing from the JSON keeps that default.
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

    public String getVodImage() {
        return vodImage;
    }

    public void setVodImage(String vodImage) {
        this.vodImage = vodImage;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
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

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getVodUpdate() {
        return vodUpdate;
    }

    public void setVodUpdate(long vodUpdate) {
        this.vodUpdate = vodUpdate;
    }
}
