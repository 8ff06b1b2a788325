/*
 * Stand-in for the Baidu map SDK's controller of a map view (an outside SDK that no registry
 * serves): it sets the view's centre and zoom at once, without animation.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
	}

	public float setZoom(float zoom) {
		mapView.zoom = zoom;
		return zoom;
	}

	public void enableClick(boolean enabled) {
	}

	/** Moves the centre to point, then sends done, as the end of the animation. */
	public void animateTo(GeoPoint point, Message done) {
		mapView.center = point;
		if (done != null)
			done.sendToTarget();
	}
}
