/*
 * Stand-in for the Baidu map SDK's map view (an outside SDK that no registry serves). It renders
 * nothing: it keeps its centre, zoom and overlays, whether it is resumed or destroyed, and puts
 * its centre and zoom into a saved state and takes them back from it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean resumed;
	private boolean destroyed;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public float getZoomLevel() {
		return zoom;
	}

	/** Draws the overlays again; there is nothing to draw here. */
	public void refresh() {
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public boolean isResumed() {
		return resumed;
	}

	public void destroy() {
		destroyed = true;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("MapCenterLatitudeE6", center.getLatitudeE6());
		state.putInt("MapCenterLongitudeE6", center.getLongitudeE6());
		state.putFloat("MapZoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (!state.containsKey("MapCenterLatitudeE6"))
			return;
		center = new GeoPoint(state.getInt("MapCenterLatitudeE6"), state.getInt("MapCenterLongitudeE6"));
		zoom = state.getFloat("MapZoom");
	}

	/** Places no child: nothing is drawn. */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}

	/** Where a child view stands on the map: at point, aligned by align. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
