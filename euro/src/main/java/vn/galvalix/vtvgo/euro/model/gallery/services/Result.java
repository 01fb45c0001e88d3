/*
 * Holds one playlist entry from a gallery response as Gson reads it: the id, name, avatar image,
 * one nested video and a video count. The nested vod is a single object rather than a list, typed
 * by the Vod class in this package. A missing vod key leaves it null, while a missing id or count
 * reads as 0.
 */
package vn.galvalix.vtvgo.euro.model.gallery.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("playlist_id")
    private long playlistId;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;
    @Expose
    @SerializedName("playlist_avatar")
    private String playlistAvatar;
    @Expose
    @SerializedName("vod")
    private Vod vod;
    /**
     * Taken as given from the response and not derived from the single nested vod.
     */
    @Expose
    @SerializedName("vod_count")
    private long vodCount;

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

    public String getPlaylistAvatar() {
        return playlistAvatar;
    }

    public void setPlaylistAvatar(String playlistAvatar) {
        this.playlistAvatar = playlistAvatar;
    }

    public Vod getVod() {
        return vod;
    }

    public void setVod(Vod vod) {
        this.vod = vod;
    }

    public long getVodCount() {
        return vodCount;
    }

    public void setVodCount(long vodCount) {
        this.vodCount = vodCount;
    }
}
