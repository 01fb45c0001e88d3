/*
 * Data object for the device-registration request body, filled through setters by
 * DeviceRegisterThread and turned into JSON by RegisterVTVPush.
 */
package vn.galvalix.vtvservices.gcm;

import com.google.gson.annotations.Expose;

public class RegisterDeviceVo {
    public RegisterDeviceVo() {
    }

    /**
     * Arguments are assigned field by field in the order deviceType, appId, uiid,
     * registerDeviceToken, appVersion, systemTime, keyAuthen.
     */
    public RegisterDeviceVo(int deviceType, String appId, String uiid, String registerDeviceToken, String appVersion, String systemTime, String keyAuthen) {
        this.deviceType = deviceType;
        this.appId = appId;
        this.uiid = uiid;
        this.registerDeviceToken = registerDeviceToken;
        this.appVersion = appVersion;
        this.systemTime = systemTime;
        this.keyAuthen = keyAuthen;
    }

    public String getUiid() {
        return uiid;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }

    public String getRegisterDeviceToken() {
        return registerDeviceToken;
    }

    public void setRegisterDeviceToken(String registerDeviceToken) {
        this.registerDeviceToken = registerDeviceToken;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getKeyAuthen() {
        return keyAuthen;
    }

    public void setKeyAuthen(String keyAuthen) {
        this.keyAuthen = keyAuthen;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Expose
    private int deviceType;
    @Expose
    private String appId;
    /**
     * Holds the device id taken from AppPreferences.
     */
    @Expose
    private String uiid;
    /**
     * Holds the GCM registration id stored under DEVICE_TOKEN.
     */
    @Expose
    private String registerDeviceToken;
    @Expose
    private String appVersion;
    @Expose
    private String systemTime;
    /**
     * Signature produced by RequestSigner over the systemTime string sent in the same request.
     */
    @Expose
    private String keyAuthen;
}
