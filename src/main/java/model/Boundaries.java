package model;

public class Boundaries {

	/**
	 * Shared by every instance and 0.0 until assigned; dividing by 0.0 makes the normal size
	 * Infinity, or NaN for a zero span.
	 */
	public static double normalWidth;
	public static double normalHeight;

	private double southLatitude;
	private double northLatitude;
	private double westLongitude;
	private double eastLongitude;

	/**
	 * Constructor that sets the private attributes
	 * 
	 * @param southLatitude
	 * @param northLatitude
	 * @param westLongitude
	 * @param eastLongitude
	 */
	public Boundaries(double southLatitude, double northLatitude, double westLongitude, double eastLongitude) {
		this.southLatitude = southLatitude;
		this.northLatitude = northLatitude;
		this.westLongitude = westLongitude;
		this.eastLongitude = eastLongitude;
	}

	/**
	 * Gets the SouthLatitude
	 * 
	 * @return this.southLatitude
	 */
	public double getSouthLatitude() {
		return this.southLatitude;
	}

	/**
	 * Gets the NorthLatitude
	 * 
	 * @return this.northLatitude
	 */
	public double getNorthLatitude() {
		return this.northLatitude;
	}

	/**
	 * Gets the WestLongitude
	 * 
	 * @return this.westLongitude
	 */
	public double getWestLongitude() {
		return this.westLongitude;
	}

	/**
	 * Gets the EastLongitude
	 * 
	 * @return this.eastLongitude
	 */
	public double getEastLongitude() {
		return this.eastLongitude;
	}

	/**
	 * Verifies if the point is within the variables south, north, west
	 * and east
	 * 
	 * @param latitude
	 *            <double> latitude component of the point
	 * @param longitude
	 *            <double> longitude component of the point
	 * @param includeNorth
	 *            <boolean> true if the north latitude edge counts as inside
	 * @param includeEast
	 *            <boolean> true if the east longitude edge counts as inside
	 * @return true if is within the boundaries
	 */
	public boolean contains(double latitude, double longitude, boolean includeNorth, boolean includeEast) {
		// Half-open box: the south and west edges always count, the north and east edges only with
		// their flag. The edge test is exact double equality.
		if (((((latitude >= this.southLatitude) && (latitude < this.northLatitude)) || ((latitude == this.northLatitude) && (includeNorth)))
				&& (((longitude >= this.westLongitude) && (longitude < this.eastLongitude))
						|| ((longitude == this.eastLongitude) && (includeEast))))) {
			return true;
		}
		return false;
	}

	/**
	 * Verifies if the point is within the variables south, north, west
	 * and east, edges included
	 * 
	 * @param latitude
	 *            <double> latitude component of the point
	 * @param longitude
	 *            <double> longitude component of the point
	 * @return true if is within the Boundaries
	 */
	public boolean contains(double latitude, double longitude) {
		// Closed box: all four edges count as inside.
		if (((latitude >= this.southLatitude) && (latitude <= this.northLatitude)) && ((longitude >= this.westLongitude) && (longitude <= this.eastLongitude))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Width
	 * 
	 * @return width
	 */
	public double getNormalWidth() {
		// Span per normal unit, e.g. 0.2 degrees of longitude with normalWidth 10 gives 0.02.
		return (this.eastLongitude - this.westLongitude) / Boundaries.normalWidth;
	}

	/**
	 * Height
	 * 
	 * @return height
	 */
	public double getNormalHeight() {
		return (this.northLatitude - this.southLatitude) / normalHeight;
	}

}
