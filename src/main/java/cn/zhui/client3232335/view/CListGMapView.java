package cn.zhui.client3232335.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.LocateClickListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * The Google map screen: a map with a button that tracks the user's location and moves to the
 * last one known. The location client is connected while the screen shows. Its helpers
 * reach its state through the static accessors below.
 */
public class CListGMapView extends BaseActivity
		implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener {
	/** The view that holds the map; the locate button's toggle runs on its queue. */
	public View mapContainer;
	private GoogleMap map;
	private View locateButton;
	private LocationClient locationClient;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View layout = View.inflate(this, R.layout.clist_map_view, null);
		mapContainer = layout.findViewById(R.id.map_container);
		MapView mapView = new MapView(this);
		((ViewGroup) mapContainer).addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		map = mapView.getMap();
		locateButton = layout.findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new LocateClickListener(this));
		locationClient = new LocationClient(this, this, this);
		setContent(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		locationClient.disconnect();
		super.onStop();
	}

	/** The locate button asks the client for its last location when pressed. */
	public void onConnected(Bundle connectionHint) {
	}

	public void onDisconnected() {
	}

	/** Without a connection the locate button leaves the map where it is. */
	public void onConnectionFailed(ConnectionResult result) {
	}

	/** Whether the device's GPS is on. */
	public static boolean isGpsEnabled(Context context) {
		return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	/** Whether the map tracks the user's location. */
	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}
}
