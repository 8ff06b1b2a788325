package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListMapPauser;
import unnamed.CListMapStateRestorer;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.MapDestroyCallback;
import unnamed.MapItemizedOverlay;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewInitRunnable;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

/**
 * A list shown on a Baidu map: a marker for each entry with coordinates, whose popup shows its
 * title and whose second tap runs its action, and a button that tracks the user's location. The
 * map follows its screen's resume, pause, saved state and destroy. Its helpers reach its
 * state through the static accessors below.
 */
public class CListMapView extends FrameLayout {
	/** The map of the map list on screen; its helpers reach it without an owner. */
	private static MapView mapView;
	/** The popup over the selected marker. */
	private static View popupView;
	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler();
	private final MapController mapController;
	private final View locateButton;
	private final LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	/** The markers, in the order of the entries that have coordinates. */
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private MapItemizedOverlay overlay;
	private ListResult listResult;
	private LoadingDialog loadingDialog;
	/** The marker whose popup shows; -1 for none. */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
		inflate(context, R.layout.clist_map_view, this);
		mapView = new MapView(context);
		((ViewGroup) findViewById(R.id.map_container)).addView(mapView,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
	}

	/** Shows the list that action names in activity, whose screen the map then follows. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		activity.setRefreshListener(new MapResumeCallback(this));
		activity.setPauseListener(new CListMapPauser(this));
		activity.setSaveListener(new MapSaveStateCallback(this));
		activity.setRestoreListener(new CListMapStateRestorer(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread() {
			public void run() {
				ListResult result = null;
				try {
					result = ApiClient.getList(CListMapView.this.activity, CListMapView.this.action, "", 1, 0, "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ListResult loaded = result;
				handler.post(new Runnable() {
					public void run() {
						show(loaded);
					}
				});
			}
		}.start();
	}

	/** Puts a loaded list on the map, or says why there is none; null for a failed call. */
	private void show(ListResult result) {
		loadingDialog.dismiss();
		if (result == null) {
			ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
			return;
		}
		if (!result.status.success) {
			ActionLauncher.showDialog(activity, result.status.message, result.status);
			return;
		}
		listResult = result;
		activity.bindPageData(result);
		new MapViewInitRunnable(this).run();
	}

	/** Sets the options of the location client: GPS on, fixes in the map's coordinates. */
	public static void setLocationOption(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		view.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	/** The list that the map shows. */
	public static ListResult getListResult(CListMapView view) {
		return view.listResult;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	/** The layer of the list's markers. */
	public static MapItemizedOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapItemizedOverlay overlay) {
		view.overlay = overlay;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/** The user's last fix, which the location overlay shows. */
	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	/** Whether the map tracks the user's location. */
	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}
}
