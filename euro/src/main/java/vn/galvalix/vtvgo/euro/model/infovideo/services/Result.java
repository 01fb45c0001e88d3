/*
 * Gson mapping for a JSON object with a title, a name, like, view and share counts and a type
 * string; @SerializedName ties each field to its JSON key, and @Expose keeps the field included
 * when Gson is built to skip fields that lack it.
 */
package vn.galvalix.vtvgo.euro.model.infovideo.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("vod_title")
    private String vodTitle;

    @Expose
    @SerializedName("vod_name")
    private String vodName;

    /**
     * Counts are longs; a key missing from the JSON leaves its count at 0, and a missing string
     * key leaves that field null.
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

    /**
     * The JSON key rlt_type fills vodType, so renaming this field does not change the key that
     * Gson reads or writes.
     */
    @Expose
    @SerializedName("rlt_type")
    private String vodType;

    public String getVodTitle() {
        return vodTitle;
    }

    public void setVodTitle(String vodTitle) {
        this.vodTitle = vodTitle;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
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

    public String getVodType() {
        return vodType;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }
}
