/*
 * Stand-in for a fix of the Baidu location SDK (an outside SDK that no registry serves).
 */
package com.baidu.location;

public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** The radius of the fix, in metres. */
	public float getRadius() {
		return radius;
	}

	/** The direction of travel, in degrees (the SDK's own spelling). */
	public float getDerect() {
		return direction;
	}
}
