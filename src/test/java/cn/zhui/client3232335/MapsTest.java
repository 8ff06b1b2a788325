/*
 * Robolectric tests of the map screens and the map engine's error handling. Baidu-map tests open
 * the shops list through `openShops`, which builds the launched activity with its own
 * `ActivityController` so a test can recreate it. They then work the markers through
 * `CListMapView`'s static accessors for its overlay, popup, map view and location client. Other
 * tests cover the Google-map screen's locate button, the map card opened from a marker, and the
 * toasts and authorization flag driven by `mapManager` states.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import cn.zhui.client3232335.view.CListGMapView;
import cn.zhui.client3232335.view.CListMapView;
import cn.zhui.client3232335.view.ModulePageView;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends AppTestBase {
	/**
	 * Baidu `GeoPoint` takes microdegrees, so this is 39.915° N, 116.404° E.
	 */
	private static final GeoPoint CITY_SHOP = new GeoPoint(39915000, 116404000);

	/** Opens the shops' map list and waits for its markers. */
	private ActivityController<BaseActivity> openShops() {
		clickEntry(phoneGap, "Our shops");
		// The shops screen is only queued as an intent; building it here gives the test the
		// controller that `recreate()` needs later.
		until(() -> shadowOf(phoneGap).peekNextStartedActivity() != null);
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(phoneGap).getNextStartedActivity()).setup();
		// The overlay exists only once the list data has arrived and the markers are placed.
		until(() -> CListMapView.getOverlay(mapList(controller.get())) != null);
		return controller;
	}

	private static CListMapView mapList(BaseActivity activity) {
		return (CListMapView) activity.content.getChildAt(0);
	}

	/** Taps marker index of the map list. */
	private static void tapMarker(CListMapView view, int index) {
		// Simulates a tap by passing the marker's own point to the overlay's `onTap`, the same
		// path a touch on the map takes.
		GeoPoint point = CListMapView.getOverlayItems(view).get(index).getPoint();
		CListMapView.getOverlay(view).onTap(point, CListMapView.getMapView());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void mapListCentresOnTheFirstShopAndATappedMarkerShowsItsTitleThenRunsItsDefaultAction() throws Exception {
		// the first banner has no coordinates: the map centres on the first that has
		org.json.JSONArray banners = server.data.getJSONObject("Lists").getJSONObject("shops").getJSONArray("Banners");
		// Swaps the first two banners so the online shop, which has no coordinates, comes first.
		Object online = banners.get(1);
		banners.put(1, banners.get(0)).put(0, online);
		BaseActivity shops = openShops().get();
		CListMapView view = mapList(shops);
		MapView map = CListMapView.getMapView();
		// The map centres on the first banner that has coordinates, at zoom 14.
		assertEquals(CITY_SHOP, map.getMapCenter());
		assertEquals(14f, map.getZoomLevel(), 0);
		assertEquals("Shops on the map", text(shops.getWindow().getDecorView(), R.id.title_text));
		// the online shop has no coordinates: the second marker is the harbour shop's
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		assertTrue(map.getOverlays().contains(CListMapView.getOverlay(view)));
		View popup = CListMapView.getPopupView();
		assertEquals(View.GONE, popup.getVisibility());

		tapMarker(view, 0);
		assertEquals(View.VISIBLE, popup.getVisibility());
		// A tap at (0,0), away from every marker, hides the popup again.
		CListMapView.getOverlay(view).onTap(new GeoPoint(0, 0), map);
		assertEquals(View.GONE, popup.getVisibility());

		tapMarker(view, 1);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("Harbour shop", text(popup, R.id.map_item_title));
		// A second tap on the already selected marker runs its action instead of reopening the
		// popup.
		tapMarker(view, 1);
		// the action marked as default, not the first one
		BaseActivity about = next(shops, BaseActivity.class);
		until(() -> about.content.getChildCount() > 0);
		assertEquals("We sell books and music.", ModulePageView.getTextView((ModulePageView) about.content.getChildAt(0)).getText().toString());
		// After the action runs, the selection is cleared to -1.
		assertEquals(-1, CListMapView.getSelectedIndex(view));
	}

	@Test
	public void locateTracksTheFixOfTheLocationClientUntilToggledOff() {
		CListMapView view = mapList(openShops().get());
		LocationClient client = CListMapView.getLocationClient(view);
		BDLocation fix = new BDLocation();
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		// The client reports this fix once it is started.
		client.setLocation(fix);
		View locate = view.findViewById(R.id.map_locate);

		locate.performClick();
		// 31.2304 and 121.4737 degrees become 31230400 and 121473700 microdegrees; the map
		// recentres there asynchronously.
		until(() -> CListMapView.getMapView().getMapCenter().equals(new GeoPoint(31230400, 121473700)));
		assertTrue(client.isStarted());
		assertEquals(R.drawable.map_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());

		// A second click toggles locating off, stopping the client and restoring the plain button
		// background.
		locate.performClick();
		idle();
		assertFalse(client.isStarted());
		assertFalse(CListMapView.isLocating(view));
		assertEquals(R.drawable.map_locate, shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	@Test
	public void mapFollowsTheScreenAndItsDestroyStopsTheLocationClient() throws Exception {
		ActivityController<BaseActivity> controller = openShops();
		CListMapView view = mapList(controller.get());
		MapView map = CListMapView.getMapView();
		assertTrue(map.isResumed());
		view.findViewById(R.id.map_locate).performClick();
		idle();
		LocationClient client = CListMapView.getLocationClient(view);
		assertTrue(client.isStarted());

		// the new screen's load fails, so only the saved state places its map
		server.data.getJSONObject("Lists").remove("shops");
		// Recreating destroys the old map view and stops its location client before the new screen
		// loads.
		controller.recreate();
		assertFalse(map.isResumed());
		assertTrue(map.isDestroyed());
		assertFalse(client.isStarted());
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(controller.get().getString(R.string.general_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The new screen creates its own map view, yet its centre and zoom match the old one,
		// coming only from saved state.
		MapView restored = CListMapView.getMapView();
		assertTrue(restored != map && restored.isResumed());
		assertEquals(CITY_SHOP, restored.getMapCenter());
		assertEquals(14f, restored.getZoomLevel(), 0);
	}

	@Test
	public void googleLocateMovesTheCameraToTheLastLocationOrAsksForGps() {
		clickEntry(phoneGap, "Google map");
		CListGMapView screen = next(phoneGap, CListGMapView.class);
		GoogleMap map = CListGMapView.getMap(screen);
		Location last = new Location("gps");
		last.setLatitude(48.8584);
		last.setLongitude(2.2945);
		// The mock location is what the first locate click moves the camera to.
		CListGMapView.getLocationClient(screen).setMockLocation(last);
		View locate = screen.findViewById(R.id.map_locate);

		locate.performClick();
		idle();
		// Locating on enables the my-location layer and the compass, and moves the camera to the
		// last location at zoom 14.
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		assertEquals(48.8584, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(2.2945, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(14f, map.getCameraPosition().zoom, 0);

		locate.performClick();
		idle();
		assertFalse(map.isMyLocationEnabled() || map.getUiSettings().isCompassEnabled());
		assertEquals(R.drawable.map_locate, shadowOf(locate.getBackground()).getCreatedFromResId());

		// with GPS off, the user is sent to the location settings and the camera stays
		LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// With GPS disabled, the changed latitude (10) would show any camera move; the camera
		// stays at 48.8584.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		last.setLatitude(10);
		locate.performClick();
		idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		assertEquals(48.8584, map.getCameraPosition().target.latitude, 1e-9);
		// The locating flag still turns on even though the camera did not move.
		assertTrue(CListGMapView.isLocating(screen));
	}

	@Test
	public void mapCardShowsThePlaceAndDialsItsNumber() {
		BaseActivity shops = openShops().get();
		CListMapView view = mapList(shops);
		// The first tap selects the city shop and shows its popup; the second runs its action,
		// which opens the map card.
		tapMarker(view, 0);
		tapMarker(view, 0);
		MapCardActivity card = next(shops, MapCardActivity.class);
		assertEquals("City shop", text(card.getWindow().getDecorView(), R.id.title_text));
		assertEquals("City shop", text(card.getWindow().getDecorView(), R.id.mapcardtitletext));
		assertEquals("1 Main Street", text(card.getWindow().getDecorView(), R.id.mapcardaddresstext));
		assertEquals("1.2 km", text(card.getWindow().getDecorView(), R.id.mapcarddistancetext));
		assertEquals("010-5550101", text(card.getWindow().getDecorView(), R.id.mapcardphonenumber));
		ImageView image = (ImageView) card.findViewById(R.id.mapcardimage);
		int width = card.getResources().getDisplayMetrics().widthPixels;
		// The card image is scaled to the screen width at half that height, e.g. 480 wide gives
		// 240 high.
		until(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		assertEquals(width / 2, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

		// Tapping the call row only opens the dialer with the number, not a direct call.
		card.findViewById(R.id.mapcardcallcontainer).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550101", dial.getDataString());
	}

	@Test
	public void mapEngineErrorsShowTheNetworkErrorAndOnlyCodeZeroClearsTheAuthorization() {
		MyApplication app = MyApplication.instance;
		String error = app.getString(R.string.network_error);
		assertTrue(app.mapAuthorized);
		// Network state 2 raises a toast with the network error text.
		app.mapManager.setNetworkState(2);
		assertEquals(error, ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// Permission state 300 shows no toast and leaves authorization on; state 0 shows the toast
		// and clears `mapAuthorized`.
		app.mapManager.setPermissionState(300);
		assertNull(ShadowToast.getLatestToast());
		assertTrue(app.mapAuthorized);
		app.mapManager.setPermissionState(0);
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertFalse(app.mapAuthorized);
	}
}
