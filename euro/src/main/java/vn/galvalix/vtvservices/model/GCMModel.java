/*
 * Holds push-notification settings: two app identifiers, an app version, an int icon id and the
 * fully qualified name of a class to resolve at runtime. Values come from the five-argument
 * constructor or from the setters. The no-arg constructor leaves the strings null and the icon 0.
 */
package vn.galvalix.vtvservices.model;

public class GCMModel {
	private String googleAppId;
	private String vtvAppId;
	private String classPathRegisterReceiveNotify;
	private int iconDisplayWhenReceiveNotify;
	private String appVersion;

	public GCMModel() {

	}

	public GCMModel(String googleAppId, String vtvAppId,
			String classPathRegisterReceiveNotify,
			int iconDisplayWhenReceiveNotify, String appVersion) {
		this.googleAppId = googleAppId;
		this.vtvAppId = vtvAppId;
		this.classPathRegisterReceiveNotify = classPathRegisterReceiveNotify;
		this.iconDisplayWhenReceiveNotify = iconDisplayWhenReceiveNotify;
		this.appVersion = appVersion;
	}

	public String getGoogleAppId() {
		return googleAppId;
	}

	public void setGoogleAppId(String googleAppId) {
		this.googleAppId = googleAppId;
	}

	public String getVtvAppId() {
		return vtvAppId;
	}

	public void setVtvAppId(String vtvAppId) {
		this.vtvAppId = vtvAppId;
	}

	/**
	 * Resolves the stored name with Class.forName on every call. A wrong name therefore fails here
	 * with ClassNotFoundException, and a null name with NullPointerException, rather than when the
	 * name is set.
	 */
	public Class getClassPathRegisterReceiveNotify()
			throws ClassNotFoundException {
		return Class.forName(classPathRegisterReceiveNotify);
	}

	public void setClassPathRegisterReceiveNotify(
			String classPathRegisterReceiveNotify) {
		this.classPathRegisterReceiveNotify = classPathRegisterReceiveNotify;
	}

	public int getIconDisplayWhenReceiveNotify() {
		return iconDisplayWhenReceiveNotify;
	}

	public void setIconDisplayWhenReceiveNotify(int iconDisplayWhenReceiveNotify) {
		this.iconDisplayWhenReceiveNotify = iconDisplayWhenReceiveNotify;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

}
