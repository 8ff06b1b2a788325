/*
 * Stand-in for the options of the Baidu location SDK's client (an outside SDK that no registry
 * serves). The stand-in's client asks no device, so the options change nothing.
 */
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	/** The coordinates of the fixes: "bd09ll" for those of the Baidu map. */
	public void setCoorType(String coorType) {
	}
}
