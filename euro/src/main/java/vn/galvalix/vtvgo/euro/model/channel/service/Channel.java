/*
 * Holds one channel as read from a JSON reply, each field mapped by its SerializedName key; the
 * getters only return the stored values, and a key missing from the JSON leaves 0 for the id and
 * null for the texts.
 */
package vn.galvalix.vtvgo.euro.model.channel.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One channel of the channel list.
 */
public class Channel {
    @Expose
    @SerializedName("channel_id")
    private long channelId;
    @Expose
    @SerializedName("channel_name")
    private String channelName;
    @Expose
    @SerializedName("channel_logo")
    private String logo;
    @Expose
    @SerializedName("channel_thumb")
    private String thumb;

    public long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getLogo() {
        return logo;
    }

    public String getThumb() {
        return thumb;
    }
}
