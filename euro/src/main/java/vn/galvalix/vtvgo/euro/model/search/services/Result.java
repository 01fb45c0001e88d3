package vn.galvalix.vtvgo.euro.model.search.services;

import unnamed.Exposed;
import unnamed.SerializedKey;

/**
 * One search hit; "rlt_type" tells what kind of result it is, kept as text.
 */
public class Result {

    @Exposed
    @SerializedKey(name = "vod_id")
    private long vodId;

    @Exposed
    @SerializedKey(name = "vod_title")
    private String vodTitle;

    @Exposed
    @SerializedKey(name = "vod_detail")
    private String vodDetail;

    /**
     * Missing counts read as 0 because the fields are primitives.
     */
    @Exposed
    @SerializedKey(name = "vod_like")
    private long vodLike;

    @Exposed
    @SerializedKey(name = "vod_view")
    private long vodView;

    @Exposed
    @SerializedKey(name = "vod_share")
    private long vodShare;

    @Exposed
    @SerializedKey(name = "vod_image")
    private String vodImage;

    /**
     * Mapped from "rlt_type" and stored as a String, as in the info-video result.
     */
    @Exposed
    @SerializedKey(name = "rlt_type")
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
