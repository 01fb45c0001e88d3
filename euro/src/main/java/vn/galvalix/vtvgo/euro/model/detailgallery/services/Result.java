package vn.galvalix.vtvgo.euro.model.detailgallery.services;

import unnamed.Exposed;
import unnamed.JsonName;

/**
 * Item of a gallery's detail list: id, image and title only, with no view or like counts.
 */
public class Result {

    /**
     * A long, while the request sends playlist ids as int; keep the two types in mind when passing
     * ids.
     */
    @Exposed
    @JsonName(name = "vod_id")
    private long vodId;
    @Exposed
    @JsonName(name = "vod_image")
    private String vodImage;
    @Exposed
    @JsonName(name = "vod_title")
    private String vodTitle;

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
}
