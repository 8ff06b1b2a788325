/*
 * Stand-in for the Google Play services location client (an outside SDK that no registry serves).
 * It connects at once and asks no device: its last location is the one that a test sets.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesClient;

public class LocationClient implements GooglePlayServicesClient {
	private final ConnectionCallbacks callbacks;
	private boolean connected;
	private Location lastLocation;

	public LocationClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/** The last known location; null for none. */
	public Location getLastLocation() {
		return lastLocation;
	}

	/** Makes location the last known one (a test sets it). */
	public void setMockLocation(Location location) {
		lastLocation = location;
	}
}
