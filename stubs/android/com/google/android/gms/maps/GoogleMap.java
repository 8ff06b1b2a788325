/*
 * Stand-in for a Google map (an outside SDK that no registry serves). It renders nothing: it keeps
 * its camera, which a move sets at once, and whether it shows the user's location.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
	private boolean myLocationEnabled;

	GoogleMap() {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}
}
