/*
 * Holds one LocationBound, given at construction and replaceable through the setter; there is no
 * no-arg constructor.
 */
package vn.galvalix.vtvservices.model;

public class RequestLocation {
	private LocationBound locationBound;

	public LocationBound getLocationBound() {
		return locationBound;
	}

	public void setLocationBound(LocationBound locationBound) {
		this.locationBound = locationBound;
	}

	public RequestLocation(LocationBound locationBound) {
		this.locationBound = locationBound;
	}
}
