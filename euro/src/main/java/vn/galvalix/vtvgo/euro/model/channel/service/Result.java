/*
 * Holds the result object of the channel list reply: the banners and channels arrays, mapped by
 * their JSON keys, with either list left null when its key is absent.
 */
package vn.galvalix.vtvgo.euro.model.channel.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banners and channels of the channel list.
 */
public class Result {
    @Expose
    @SerializedName("banners")
    private List<Banner> banners;
    @Expose
    @SerializedName("channels")
    private List<Channel> channels;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
