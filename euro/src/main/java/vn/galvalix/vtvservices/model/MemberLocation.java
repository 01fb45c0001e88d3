/*
 * Maps one JSON object with the keys uiid, latitude and longitude onto read-only fields through
 * Gson; the coordinates are boxed Doubles, so a missing key leaves them null rather than zero.
 */
package vn.galvalix.vtvservices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where one member was last seen.
 */
public class MemberLocation {
    @Expose
    @SerializedName("uiid")
    private String uiid;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public String getUiid() {
        return uiid;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
