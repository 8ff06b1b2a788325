/*
 * Stand-in for the Baidu map SDK's data of the user's location (an outside SDK that no registry
 * serves).
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	/** The radius of the fix, in metres. */
	public float accuracy;
	public float direction;
}
