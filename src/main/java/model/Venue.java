/*
 * Pairs a coordinate with a category name and an optional id.
 */
package model;

public class Venue {

	private LatLong latLong;
	private String categoryName;
	private String venueId;

	public Venue(LatLong latLong, String categoryName) {
		// The id stays blank until setVenueId is called.
		this.venueId = "";
		this.latLong = latLong;
		this.categoryName = categoryName;
	}

	public double getLatitude() {
		return this.latLong.getLatitude();
	}

	public double getLongitude() {
		return this.latLong.getLongitude();
	}

	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * Replaces the value that getCategoryName returns.
	 */
	public void setCategoryNameLevel1(String categoryNameLevel1) {
		this.categoryName = categoryNameLevel1;
	}

	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	public String getVenueId() {
		return this.venueId;
	}
}
