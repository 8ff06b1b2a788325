/*
 * Stand-in for the Baidu map SDK's layer that marks the user's location and compass (an outside
 * SDK that no registry serves). It draws nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
