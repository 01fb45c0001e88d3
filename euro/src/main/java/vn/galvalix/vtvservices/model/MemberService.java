/*
 * Carries one member's registration data (device and phone identifiers, coordinates, social id,
 * online flag, time text and key), which RegisterVTVMember turns into the JSON request body. Every
 * setter returns this so calls can be chained. All fields use boxed types, so an unset value stays
 * null.
 */
package vn.galvalix.vtvservices.model;

import com.google.gson.annotations.Expose;

public class MemberService {

	/**
	 * Expose only matters to a Gson built to require it; the plain Gson in RegisterVTVMember
	 * ignores it and, by default, leaves null fields out of the output.
	 */
	@Expose
	private String uiid;
	@Expose
	private String phoneNumber;
	@Expose
	private String simSerial;
	@Expose
	private Double longitude;
	@Expose
	private Double latitude;
	@Expose
	private String facebookId;
	@Expose
	private Boolean isOnline;
	/**
	 * systemTime is plain text; no format is applied or checked here.
	 */
	@Expose
	private String systemTime;
	@Expose
	private String keyAuthen;

	public MemberService() {

	}

	public MemberService(String uiid, String phoneNumber, String simSerial,
			Double longitude, Double latitude, String facebookId,
			Boolean isOnline, String systemTime, String keyAuthen) {
		super();
		this.uiid = uiid;
		this.phoneNumber = phoneNumber;
		this.simSerial = simSerial;
		this.longitude = longitude;
		this.latitude = latitude;
		this.facebookId = facebookId;
		this.isOnline = isOnline;
		this.systemTime = systemTime;
		this.keyAuthen = keyAuthen;
	}

	public String getUiid() {
		return uiid;
	}

	/**
	 * Returning this lets a caller build a member in one chain, for example new
	 * MemberService().setUiid(id).setIsOnline(true).
	 */
	public MemberService setUiid(String uiid) {
		this.uiid = uiid;
		return this;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public MemberService setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	public String getSimSerial() {
		return simSerial;
	}

	public MemberService setSimSerial(String simSerial) {
		this.simSerial = simSerial;
		return this;
	}

	public Double getLongitude() {
		return longitude;
	}

	public MemberService setLongitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	public Double getLatitude() {
		return latitude;
	}

	public MemberService setLatitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public MemberService setFacebookId(String facebookId) {
		this.facebookId = facebookId;
		return this;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public MemberService setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
		return this;
	}

	public String getSystemTime() {
		return systemTime;
	}

	public MemberService setSystemTime(String systemTime) {
		this.systemTime = systemTime;
		return this;
	}

	public String getKeyAuthen() {
		return keyAuthen;
	}

	public MemberService setKeyAuthen(String keyAuthen) {
		this.keyAuthen = keyAuthen;
		return this;
	}

}
