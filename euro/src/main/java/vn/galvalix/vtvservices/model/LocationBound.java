/*
 * Stores the limits of a latitude-longitude rectangle exactly as given, in minimum-latitude,
 * minimum-longitude, maximum-latitude, maximum-longitude order; the constructor checks nothing.
 */
package vn.galvalix.vtvservices.model;

/**
 * The map area whose member locations are asked for.
 */
public class LocationBound {
	private double minLatitude;
	private double minLongitude;
	private double maxLatitude;
	private double maxLongitude;

	public LocationBound(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
		this.minLatitude = minLatitude;
		this.minLongitude = minLongitude;
		this.maxLatitude = maxLatitude;
		this.maxLongitude = maxLongitude;
	}
}
