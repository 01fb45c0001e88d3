/*
 * Wraps a list of MemberLocation entries. The constructor and the setter keep the caller's own
 * list, so later changes to that list show through.
 */
package vn.galvalix.vtvservices.model;

import java.util.List;

public class Locations {

	private List<MemberLocation> memberLocation;

	public Locations(List<MemberLocation> memberLocation) {
		this.memberLocation = memberLocation;
	}

	public List<MemberLocation> getMemberLocation() {
		return memberLocation;
	}

	public void setMemberLocation(List<MemberLocation> memberLocation) {
		this.memberLocation = memberLocation;
	}

}
