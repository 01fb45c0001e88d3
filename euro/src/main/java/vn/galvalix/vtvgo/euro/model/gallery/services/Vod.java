package vn.galvalix.vtvgo.euro.model.gallery.services;

import unnamed.Exposed;
import unnamed.JsonName;

/**
 * A smaller Vod than the detail-channel one: it has no channel fields and no copy constructor.
 */
public class Vod {

    @Exposed
    @JsonName(name = "vod_id")
    private long vodId;
    @Exposed
    @JsonName(name = "vod_image")
    private String vodImage;
    @Exposed
    @JsonName(name = "vod_title")
    private String vodTitle;
    @Exposed
    @JsonName(name = "vod_like")
    private long vodLike;
    @Exposed
    @JsonName(name = "vod_view")
    private long vodView;
    /**
     * Same key as the detail Vod; both keep vod_update as a long.
     */
    @Exposed
    @JsonName(name = "vod_update")
    private long vodUpdate;
    /**
     * False unless the response sets it, so a missing key reads as free content.
     */
    @Exposed
    @JsonName(name = "premium")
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
