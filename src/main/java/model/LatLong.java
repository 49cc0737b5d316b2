/*
 * Holds one latitude and longitude pair, set once by the constructor and only read afterwards.
 */
package model;

public class LatLong {

	private double latitude;
	private double longitude;

	public LatLong(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}
}
