/*
 * Tests the coupon screens for a signed-in user. MyCouponActivity covers the "My coupons" and
 * "Received coupons" lists, drawing a coupon with a key, and accepting or rejecting a received
 * coupon. A separate shop screen shows an MListView list of coupons with paging, refresh and
 * failure messages. signIn puts a session into the server data and its key into the "login"
 * preferences, so screens opened afterwards load that user's coupons. The @Before method signs in
 * alice. Tests set up and check results by editing the per-user arrays under Coupons/Mine,
 * Coupons/Received and CouponLists. Lists show 20 entries per page, and scrolling to the last row
 * asks for the next page.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.zhui.client3232335.view.MListView;
import unnamed.CouponItem;
import unnamed.PersonalCenterItem;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends AppTestBase {

	/** Signs user in. */
	private void signIn(String user) throws Exception {
		// The session key "s-" plus the user maps to that user on the server. commit writes the
		// preferences at once, so the next screen already reads the new loginstr.
		server.data.getJSONObject("Sessions").put("s-" + user, user);
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s-" + user).commit();
	}

	@Before
	public void signInAlice() throws Exception {
		signIn("alice");
	}

	/** Alice's coupons of kind, Mine or Received, on the server. */
	private JSONArray alices(String kind) throws Exception {
		// Coupons holds one object per kind, and each maps a user name to that user's array.
		return server.data.getJSONObject("Coupons").getJSONObject(kind).getJSONArray("alice");
	}

	private MyCouponActivity openCoupons(String entry) {
		clickEntry(phoneGap, entry);
		return next(phoneGap, MyCouponActivity.class);
	}

	/** The titles of the entries that list shows. */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		// The adapter is null before the first load. Rows that are neither CouponItem nor
		// PersonalCenterItem, such as the key header, are skipped, so index 0 is the first coupon.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof CouponItem)
				titles.add(((CouponItem) item).title);
			else if (item instanceof PersonalCenterItem)
				titles.add(((PersonalCenterItem) item).title);
		}
		return titles;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void addEntries(JSONArray entries, String title, int count) throws Exception {
		// Entries are numbered on from the current length until the array has count entries. For
		// example, one entry and a count of 25 adds LogID 2 to 25, titled "Coupon 2" to "Coupon
		// 25". A count at or below the length adds nothing.
		for (int i = entries.length() + 1; entries.length() < count; i++)
			entries.put(new JSONObject().put("LogID", i).put("Title", title + " " + i));
	}

	/** Scrolls list to its last row, which asks for the next page. */
	private static void scrollToEnd(ListView list) {
		// idle lets the scroll handling run and start the next-page request.
		list.setSelection(list.getCount() - 1);
		idle();
	}

	@Test
	public void myCouponsLoadTwentyAPageRunTheirActionsAndShowTheEmptyViewWithNone() throws Exception {
		// With 25 coupons, the first load shows 20 and the scroll fetches the last 5.
		addEntries(alices("Mine"), "Coupon", 25);
		MyCouponActivity coupons = openCoupons("My coupons");
		ListView list = MyCouponActivity.getListView(coupons);
		until(() -> titles(list).size() == 20);
		assertEquals("5 off", titles(list).get(0));
		scrollToEnd(list);
		until(() -> titles(list).size() == 25);
		assertEquals("Coupon 25", titles(list).get(24));
		// Position 1 lies past the header row at 0, so this runs the first coupon's action, which
		// opens About us.
		list.performItemClick(null, 1, 1);
		assertEquals("About us", ((TextView) next(coupons, BaseActivity.class).findViewById(R.id.title_text)).getText().toString());

		// With an empty array, the list is hidden and the empty view shown.
		server.data.getJSONObject("Coupons").getJSONObject("Mine").put("alice", new JSONArray());
		MyCouponActivity none = openCoupons("My coupons");
		until(() -> MyCouponActivity.getEmptyView(none).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, MyCouponActivity.getListView(none).getVisibility());
	}

	private Dialog keyDialog(ListView list, String key) {
		((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list).performClick();
		// Clicking the header row opens the key dialog as the latest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
		dialog.findViewById(R.id.coupon_key_submit).performClick();
		// Submit closes the dialog whatever key was typed, the empty key included.
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void drawingWithAKeyAddsItsCouponOnceAndNothingWithoutOne() {
		MyCouponActivity coupons = openCoupons("My coupons");
		ListView list = MyCouponActivity.getListView(coupons);
		until(() -> titles(list).size() == 1);
		// An empty key sends no draw request at all.
		keyDialog(list, "");
		assertEquals(0, server.hits("/weshop/coupon/WsDrawCoupon.json"));

		Dialog key = keyDialog(list, "SPRING10");
		// The wait needs a new dialog holding the drawn-coupon text, not the key dialog that just
		// closed.
		until(() -> ShadowDialog.getLatestDialog() != key && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_text) != null);
		Dialog drawn = ShadowDialog.getLatestDialog();
		assertEquals("You got a coupon: Spring 10 off", text(drawn.getWindow().getDecorView(), R.id.coupon_drawn_text));
		drawn.findViewById(R.id.coupon_drawn_ok).performClick();
		// After OK, the list reloads with the drawn coupon ahead of the old one.
		until(() -> titles(list).equals(Arrays.asList("Spring 10 off", "5 off")));

		keyDialog(list, "SPRING10");
		until(() -> "No coupon for this key.".equals(ShadowToast.getTextOfLatestToast()));
		// A refused draw shows the server's message as a toast, dismisses the progress dialog and
		// leaves the list unchanged.
		assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
		assertEquals(2, titles(list).size());
		// a draw that can't reach the server ends its progress and says so
		server.stop();
		keyDialog(list, "SUMMER");
		// With the server stopped, the draw ends with the bad-connection toast and again dismisses
		// its progress dialog.
		until(() -> coupons.getString(R.string.bad_connection).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
	}

	@Test
	public void eachUserSeesOwnCouponsAndACouponDrawnByOneIsNotTheOthers() throws Exception {
		ListView alices = MyCouponActivity.getListView(openCoupons("My coupons"));
		until(() -> titles(alices).size() == 1);
		keyDialog(alices, "SPRING10");
		until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_text) != null);
		// carol is signed in after alice's draw; her list comes up empty while alice's Mine now
		// holds two coupons.
		signIn("carol");
		MyCouponActivity carols = openCoupons("My coupons");
		until(() -> MyCouponActivity.getEmptyView(carols).getVisibility() == View.VISIBLE);
		assertEquals(2, alices("Mine").length());
	}

	@Test
	public void receivedCouponsAreAcceptedOrRejectedAndTheListFollows() throws Exception {
		MyCouponActivity received = openCoupons("Received coupons");
		ListView list = MyCouponActivity.getListView(received);
		until(() -> titles(list).size() == 2);
		// Received rows show a reject button next to accept.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.coupon_item_reject).getVisibility());
		// Accepting moves the coupon from Received to the front of alice's Mine, so LogID 11
		// becomes Mine's first entry.
		row(list, 0).findViewById(R.id.coupon_item_accept).performClick();
		until(() -> titles(list).equals(Arrays.asList("Free delivery")));
		assertEquals(11, alices("Mine").getJSONObject(0).getInt("LogID"));
		// Rejecting the last received coupon empties the list but adds nothing to Mine.
		row(list, 0).findViewById(R.id.coupon_item_reject).performClick();
		until(() -> MyCouponActivity.getEmptyView(received).getVisibility() == View.VISIBLE);
		assertEquals(2, alices("Mine").length());
	}

	@Test
	public void refusedAnswerLeavesTheReceivedListAsItWas() throws Exception {
		MyCouponActivity received = openCoupons("Received coupons");
		ListView list = MyCouponActivity.getListView(received);
		until(() -> titles(list).size() == 2);
		int loads = server.hits("/weshop/coupon/wsusercouponlist.json");
		// Removing the first received coupon on the server makes the accept request fail.
		alices("Received").remove(0);
		row(list, 0).findViewById(R.id.coupon_item_accept).performClick();
		until(() -> server.hits("/weshop/coupon/WsAcceptCoupon.json") == 1);
		// The pause and idle give any reload time to happen; the list count staying the same shows
		// the refused accept did not reload.
		Thread.sleep(300);
		idle();
		assertEquals(loads, server.hits("/weshop/coupon/wsusercouponlist.json"));
		assertEquals(2, titles(list).size());
	}

	private BaseActivity openShopCoupons() {
		clickEntry(phoneGap, "Shop coupons");
		return next(phoneGap, BaseActivity.class);
	}

	/** Reloads the M list from the menu's refresh entry. */
	private void refresh(BaseActivity activity) {
		// Counting before the click and waiting for a higher count ensures the refresh entry at
		// position 2 really sent a new request.
		int loads = server.hits("/weshop/coupon/WsCouponList.json");
		activity.menuBar.show();
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		((GridView) activity.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		until(() -> server.hits("/weshop/coupon/WsCouponList.json") > loads);
	}

	@Test
	public void mListShowsRowsThatRunTheirActionsAndPagesOn() throws Exception {
		// Offers are appended until list 1 has 25 entries.
		addEntries(server.data.getJSONObject("CouponLists").getJSONArray("1"), "Offer", 25);
		BaseActivity shop = openShopCoupons();
		ListView list = MListView.getListView((MListView) ((ViewGroup) shop.findViewById(R.id.content)).getChildAt(0));
		assertEquals(20, titles(list).size());
		View first = row(list, 0);
		assertEquals("Spring sale", text(first, R.id.List_Title));
		// The expected text formats the same millisecond value with yyyy-MM-dd in the default time
		// zone.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1717200000000L)), text(first, R.id.List_UpdateText));
		ImageView icon = (ImageView) first.findViewById(R.id.List_Icon);
		// The first row's icon loads in the background; its bitmap ends up 95 pixels wide.
		until(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 95);
		View plain = row(list, 2);
		// Row 2 has no icon and no update time, so both views are GONE.
		assertEquals(View.GONE, plain.findViewById(R.id.List_Icon).getVisibility());
		assertEquals(View.GONE, plain.findViewById(R.id.List_UpdateText).getVisibility());

		scrollToEnd(list);
		until(() -> titles(list).size() == 25);
		assertEquals("Offer 25", titles(list).get(24));
		// A refresh starts again from the first page, so 20 rows replace the 25.
		refresh(shop);
		until(() -> titles(list).size() == 20);

		// The row built earlier still runs its action, which opens MyCouponActivity.
		first.performClick();
		next(shop, MyCouponActivity.class);
	}

	@Test
	public void mListFailuresShowTheServersMessageOrABadConnection() throws Exception {
		BaseActivity shop = openShopCoupons();
		ListView list = MListView.getListView((MListView) ((ViewGroup) shop.findViewById(R.id.content)).getChildAt(0));
		// With list 1 removed, a refresh shows the server's message as a toast and keeps the 3
		// rows already shown.
		server.data.getJSONObject("CouponLists").remove("1");
		refresh(shop);
		until(() -> "This list does not exist.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, titles(list).size());

		// Opening the entry again fails on its first load, which shows the server's message in an
		// alert instead.
		clickEntry(phoneGap, "Shop coupons");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("This list does not exist.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Replacing the whole CouponLists object with a string makes the next open end in the
		// bad-connection message.
		server.data.put("CouponLists", "gone");
		clickEntry(phoneGap, "Shop coupons");
		until(() -> phoneGap.getString(R.string.bad_connection).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}
}
