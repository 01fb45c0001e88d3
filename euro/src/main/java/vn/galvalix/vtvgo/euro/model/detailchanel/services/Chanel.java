/*
 * Holds one channel's header data that Gson reads from a detail response: the numeric id, name,
 * banner and logo. Fields are mapped from snake_case JSON keys by @SerializedName. The id is a
 * primitive long, so a missing channel_id reads as 0, while absent strings stay null.
 */
package vn.galvalix.vtvgo.euro.model.detailchanel.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chanel {

    @Expose
    @SerializedName("channel_id")
    private long channelId;
    @Expose
    @SerializedName("channel_name")
    private String channelName;
    @Expose
    @SerializedName("channel_banner")
    private String channelBanner;
    @Expose
    @SerializedName("channel_logo")
    private String channelLogo;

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

    public String getChannelBanner() {
        return channelBanner;
    }

    public void setChannelBanner(String channelBanner) {
        this.channelBanner = channelBanner;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
}
