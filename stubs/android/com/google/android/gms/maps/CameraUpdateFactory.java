/*
 * Stand-in for the Google Maps factory of camera moves (an outside SDK that no registry serves).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(CameraPosition.fromLatLngZoom(target, zoom));
	}
}
