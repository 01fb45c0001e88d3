package vn.galvalix.vtvgo.euro.model.version.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The newest version the server knows of.
 */
public class Result {
    @Expose
    @SerializedName("version")
    private long version;

    public long getVersion() {
        return version;
    }
}
