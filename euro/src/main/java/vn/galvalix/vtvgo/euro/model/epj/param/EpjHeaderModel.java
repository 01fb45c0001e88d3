/*
 * Carries a channel id and a date as request parameters, each tagged with @DataField. The id is
 * validated as INT under channel_id, and the date is validated as DATE under today.
 */
package vn.galvalix.vtvgo.euro.model.epj.param;

import java.util.Date;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class EpjHeaderModel {
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "channel_id")
    private int chanelId;
    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.DATE, key = "today")
    private Date date;

    /**
     * Keeps the given Date reference itself, so later changes to that Date object show through
     * getDate.
     */
    public EpjHeaderModel(int chanelId, Date date) {
        this.chanelId = chanelId;
        this.date = date;
    }

    public int getChanelId() {
        return chanelId;
    }

    public void setChanelId(int chanelId) {
        this.chanelId = chanelId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
