/*
 * Stand-in for the controls of a Google map (an outside SDK that no registry serves): whether the
 * compass shows.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean compassEnabled = true;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
