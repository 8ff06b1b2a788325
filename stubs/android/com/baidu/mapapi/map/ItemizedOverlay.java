/*
 * Stand-in for the Baidu map SDK's layer of markers (an outside SDK that no registry serves). It
 * draws nothing; a tap at a marker's point is a tap on that marker.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<Item> items) {
		this.items.addAll(items);
	}

	/** A tap on marker index; true if it was handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map at point: a tap on the marker there, if any. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).getPoint().equals(point))
				return onTap(i);
		return false;
	}
}
