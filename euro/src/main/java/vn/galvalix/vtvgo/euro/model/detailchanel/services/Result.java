package vn.galvalix.vtvgo.euro.model.detailchanel.services;

import java.util.ArrayList;
import java.util.List;

import unnamed.Exposed;
import unnamed.JsonName;

public class Result {

    /**
     * Null when the response has no channel object.
     */
    @Exposed
    @JsonName(name = "channel")
    private Chanel chanel;
    /**
     * Starts as an empty list so callers can iterate even when "vod" is absent, unless a null is
     * set or parsed in.
     */
    @Exposed
    @JsonName(name = "vod")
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
