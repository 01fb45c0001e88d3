/*
 * Top-level payload of a channel detail response, holding the channel header and its list of
 * videos, which Gson fills from the channel and vod keys.
 */
package vn.galvalix.vtvgo.euro.model.detailchanel.services;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("channel")
    private Chanel chanel;
    /**
     * Starts as an empty list, so it stays empty rather than null when the JSON has no vod key.
     */
    @Expose
    @SerializedName("vod")
    private List<Vod> vod = new ArrayList<Vod>();

    public Chanel getChanel() {
        return chanel;
    }

    public void setChanel(Chanel chanel) {
        this.chanel = chanel;
    }

    public List<Vod> getVod() {
        return vod;
    }

    public void setVod(List<Vod> vod) {
        this.vod = vod;
    }
}
