/*
 * Stand-in for the view of a Google map (an outside SDK that no registry serves): an empty view
 * that holds its map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public final GoogleMap getMap() {
		return map;
	}
}
