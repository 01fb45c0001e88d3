/*
 * Models one video item in a playlist detail response. Gson maps keys such as vod_id and
 * playlist_name onto fields for the video's id, title, view and like counts, premium flag, image
 * and update value, plus its playlist's id, name and logo. Besides getters and setters, a copy
 * constructor duplicates another instance field by field.
 */
package vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services;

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
    @Expose
    @SerializedName(value = "vod_update")
    private long vodUpdate;
    /**
     * playlistId is a long here, while VODPlaylistDetailParam holds it as an int. Passing it back
     * into a request therefore needs a cast, which would truncate values above Integer.MAX_VALUE.
     */
    @Expose
    @SerializedName(value = "playlist_id")
    private long playlistId;
    @Expose
    @SerializedName(value = "playlist_name")
    private String playlistName;
    @Expose
    @SerializedName(value = "playlist_logo")
    private String playlistLogo;

    /**
     * Needed because the copy constructor below removes Java's implicit default constructor; it
     * keeps a no-argument way to create instances, such as for Gson.
     */
    public Result() {
    }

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
        this.playlistId = result.getPlaylistId();
        this.playlistName = result.getPlaylistName();
        this.playlistLogo = result.getPlaylistLogo();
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

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public String getPlaylistLogo() {
        return playlistLogo;
    }

    public void setPlaylistLogo(String playlistLogo) {
        this.playlistLogo = playlistLogo;
    }
}
