/*
 * Gson maps each field from the JSON key in its @SerializedName, and @Expose keeps the field when
 * Gson is set to skip unexposed ones. With only the implicit no-arg constructor, keys absent from
 * the reply leave longs at 0 and strings null, so a 0 cannot tell a missing id from a real one.
 */
package vn.galvalix.vtvgo.euro.model.MarkList.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("cl_objecttype")
    private long clObjecttype;
    @Expose
    @SerializedName("cl_objectid")
    private long clObjectid;
    @Expose
    @SerializedName("cl_account")
    private long clAccount;
    @Expose
    @SerializedName("cl_accounttype")
    private long clAccounttype;
    /**
     * The service id and screenshot stay strings while the other cl_ fields are numeric, so a
     * change of JSON type on either side needs the Java type changed to match.
     */
    @Expose
    @SerializedName("cl_serviceid")
    private String clServiceid;
    @Expose
    @SerializedName("cl_screenshot")
    private String clScreenshot;
    /**
     * cl_status is kept as a plain number; this class maps it to no named states.
     */
    @Expose
    @SerializedName("cl_status")
    private long clStatus;
    /**
     * Both timestamps stay as the raw strings from the reply; nothing here parses them into dates.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClObjecttype() {
        return clObjecttype;
    }

    public void setClObjecttype(long clObjecttype) {
        this.clObjecttype = clObjecttype;
    }

    public long getClObjectid() {
        return clObjectid;
    }

    public void setClObjectid(long clObjectid) {
        this.clObjectid = clObjectid;
    }

    public long getClAccount() {
        return clAccount;
    }

    public void setClAccount(long clAccount) {
        this.clAccount = clAccount;
    }

    public long getClAccounttype() {
        return clAccounttype;
    }

    public void setClAccounttype(long clAccounttype) {
        this.clAccounttype = clAccounttype;
    }

    public String getClServiceid() {
        return clServiceid;
    }

    public void setClServiceid(String clServiceid) {
        this.clServiceid = clServiceid;
    }

    public String getClScreenshot() {
        return clScreenshot;
    }

    public void setClScreenshot(String clScreenshot) {
        this.clScreenshot = clScreenshot;
    }

    public long getClStatus() {
        return clStatus;
    }

    public void setClStatus(long clStatus) {
        this.clStatus = clStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
