package vn.galvalix.vtvgo.euro.model.epj.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.epj.EpjModel;

/**
 * Reply of the programme guide call: the programmes of one channel on one day.
 */
public class EpjModelService {
    /**
     * 200 on success; any other code comes with a message.
     */
    @Expose
    @SerializedName("code")
    private long code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("result")
    private List<EpjModel> result;

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<EpjModel> getResult() {
        return result;
    }
}
