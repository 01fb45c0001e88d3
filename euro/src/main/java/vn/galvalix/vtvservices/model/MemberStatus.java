/*
 * Carries a member's id, online flag, time text and key under the same field names as in
 * MemberService, so Gson writes matching JSON keys. Unlike in MemberService, its setters return
 * void and cannot be chained.
 */
package vn.galvalix.vtvservices.model;

import com.google.gson.annotations.Expose;

public class MemberStatus {
	
	@Expose
	private String uiid;
	@Expose
	private Boolean isOnline;
	@Expose
	private String systemTime;
	@Expose
	private String keyAuthen;
	
	public MemberStatus(){}

	/**
	 * The super() call only runs Object's constructor and adds nothing.
	 */
	public MemberStatus(String uiid, Boolean isOnline, String systemTime,String keyAuthen){
		super(); 
		this.uiid = uiid;
		this.isOnline = isOnline;
		this.systemTime = systemTime;
		this.keyAuthen = keyAuthen;
	}
	
	public String getUiid() {
		return uiid;
	}

	public void setUiid(String uiid) {
		this.uiid = uiid;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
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

}
