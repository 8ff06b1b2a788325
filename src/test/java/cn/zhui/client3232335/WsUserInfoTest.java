/*
 * Robolectric tests of the "My shop page" user page and the friend dynamics list, each against the
 * fresh StubServer and app that AppTestBase starts. Most tests sign in through login(), open the
 * page with userPage() and then drive it by clicks and handed-back results, checking the screens
 * that open, the badge texts and how often the server was hit. The server's data is changed
 * mid-test to shift counts or refuse calls, and the static MyApplication.loginUser is set only
 * inside a try whose finally clears it.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3232335.component.LayoutImageView;
import unnamed.ActionLauncher;
import unnamed.FriendDynamicItem;
import unnamed.HashUtil;

@RunWith(RobolectricTestRunner.class)
public class WsUserInfoTest extends AppTestBase {
	/**
	 * Same order as the filter buttons below; badges() reads them in this order, each text
	 * followed by '|', so "1|1|1|||" means the first three show "1" and the last two are hidden.
	 */
	private static final int[] BADGES = { R.id.user_info_wait_pay_count, R.id.user_info_wait_ship_count, R.id.user_info_wait_receive_count,
			R.id.user_info_wait_evaluate_count, R.id.user_info_evaluated_count };

	/**
	 * Needs the main view up; waiting for the login screen to finish makes sure the sign-in is
	 * done before the next entry is clicked.
	 */
	private void login() {
		clickEntry(phoneGap, "Log in");
		LoginActivity login = next(phoneGap, LoginActivity.class);
		((EditText) login.findViewById(R.id.username)).setText("alice");
		((EditText) login.findViewById(R.id.userpassword)).setText("secret");
		login.findViewById(R.id.loginbutton).performClick();
		until(login::isFinishing);
	}

	private BaseActivity userPage() {
		login();
		clickEntry(phoneGap, "My shop page");
		BaseActivity page = next(phoneGap, BaseActivity.class);
		// The counts' loading view goes only once the counts have come back, so callers can read
		// the badges at once.
		until(() -> page.findViewById(R.id.user_info_count_loading).getVisibility() == View.GONE);
		return page;
	}

	/** The badges' texts, "" for a hidden one. */
	private static String badges(BaseActivity page) {
		StringBuilder out = new StringBuilder();
		for (int id : BADGES) {
			TextView badge = (TextView) page.findViewById(id);
			// A hidden badge adds "", so it reads the same as an empty one.
			out.append(badge.getVisibility() == View.VISIBLE ? badge.getText() : "").append('|');
		}
		return out.toString();
	}

	/** Runs the main looper on, 100 ms at a time, until condition holds. */
	private static void later(java.util.function.BooleanSupplier condition) {
		until(() -> {
			// Unlike a plain until(), this moves the main looper's clock on 100 ms a pass, so
			// delayed posts get to run; the real-time 20 s limit of until() still holds.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		});
	}

	@Test
	public void homeOpensTheUsersPageWhoseReturnReloadsThePageAndMessagesOpenTheConversations() throws Exception {
		BaseActivity page = userPage();
		// A static login user with ID "1" for the home click; the finally clears it so later tests
		// don't see it.
		MyApplication.loginUser = new unnamed.WeShopUser(new JSONObject().put("ID", "1"));
		try {
			page.findViewById(R.id.user_info_home).performClick();
			Intent home = next(page, BaseActivity.class).getIntent();
			assertEquals("Bob", ((unnamed.HomePageResult) home.getSerializableExtra("HomePage")).user.name);
			// Counting the user info loads before the result lets the wait below demand exactly
			// one more.
			int loads = server.hits("/weshop/user/WsUserInfo.json");
			shadowOf(page).receiveResult(home, 0, null);
			until(() -> server.hits("/weshop/user/WsUserInfo.json") == loads + 1);
		} finally {
			MyApplication.loginUser = null;
		}
		page.findViewById(R.id.user_info_messages).performClick();
		assertTrue(next(page, BaseActivity.class).getIntent().hasExtra("WsMessageLast"));
	}

	/**
	 * The avatar loads later, so its width is waited for before its height is checked; both must
	 * equal 70 dp in pixels.
	 */
	@Test
	public void userPageShowsASquareAvatarAndBadgesOnlyForPositiveCounts() {
		BaseActivity page = userPage();
		int size = HashUtil.dpToPx(page, 70);
		ImageView avatar = (ImageView) page.findViewById(R.id.user_info_avatar);
		until(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == size);
		assertEquals(size, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight());
		assertEquals("1|1|1|||", badges(page));
		assertEquals("Alice", ((TextView) page.findViewById(R.id.user_info_name)).getText().toString());
		assertEquals("Alice's tea shop", ((TextView) page.findViewById(R.id.user_info_shop_title)).getText().toString());
	}

	@Test
	public void filtersAndCategoriesOpenTheirListsAndAResultReloadsTheRecordedAction() throws Exception {
		BaseActivity page = userPage();
		int[] buttons = { R.id.user_info_wait_pay, R.id.user_info_wait_ship, R.id.user_info_wait_receive, R.id.user_info_wait_evaluate,
				R.id.user_info_evaluated };
		// filters[i] and titles[i] belong to buttons[i]: for example the third button must open
		// "Awaiting receipt" with "FilterType=5".
		String[] filters = { "4", "3", "5", "6", "8" };
		String[] titles = { "Awaiting payment", "Awaiting shipment", "Awaiting receipt", "Awaiting review", "Reviewed" };
		for (int i = 0; i < buttons.length; i++) {
			page.findViewById(buttons[i]).performClick();
			BaseActivity orders = next(page, BaseActivity.class);
			assertEquals("FilterType=" + filters[i], orders.getIntent().getStringExtra("ActionParam"));
			assertEquals(titles[i], ((TextView) orders.findViewById(R.id.title_text)).getText().toString());
		}
		// One order list load per button click.
		assertEquals(5, server.hits("/weshop/order/WsMyOrder.json"));

		// the teapot has been shipped meanwhile; the list's result counts again, with the page back up at the counts
		server.data.getJSONArray("Orders").getJSONObject(2).put("State", 5);
		android.widget.ScrollView scroll = (android.widget.ScrollView) page.findViewById(R.id.user_info_scroll);
		// Scrolled down so the wait below can see the reload bring the page back to the top.
		scroll.scrollTo(0, 50);
		assertEquals(50, scroll.getScrollY());
		shadowOf(page).receiveResult(new Intent(page, BaseActivity.class), 0, null);
		until(() -> badges(page).equals("1||2|||") && scroll.getScrollY() == 0);
		// The page's first count load plus this reload.
		assertEquals(2, server.hits("/weshop/order/wsordernumber.json"));

		ViewGroup categories = (ViewGroup) page.findViewById(R.id.user_info_categories);
		assertEquals("About the shop", ((TextView) categories.getChildAt(1)).getText().toString());
		categories.getChildAt(1).performClick();
		BaseActivity about = next(page, BaseActivity.class);
		assertEquals("About us", ((TextView) about.findViewById(R.id.title_text)).getText().toString());
		// a category records no action: the orders' type still decides
		shadowOf(page).receiveResult(new Intent(page, BaseActivity.class), 0, null);
		until(() -> server.hits("/weshop/order/wsordernumber.json") == 3);
		assertEquals(1, server.hits("/weshop/user/WsUserInfo.json"));
	}

	@Test
	public void optionsOpenWithTheAccountHiddenAndALogoutClosesTheUserPage() {
		BaseActivity page = userPage();
		page.findViewById(R.id.user_info_options).performClick();
		OptionListActivity options = next(page, OptionListActivity.class);
		// Opened from the user page, the options hide the account row.
		assertTrue(options.isFromUserInfo);
		assertEquals(View.GONE, options.findViewById(R.id.option_account).getVisibility());
		options.findViewById(R.id.option_logout).performClick();
		// The first alert is the logout confirmation; its positive button logs out.
		dialogAfter(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		until(options::isFinishing);
		// The page closes only once the options' result code and intent are handed back to it.
		assertFalse(page.isFinishing());
		shadowOf(page).receiveResult(new Intent(page, OptionListActivity.class), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
		assertTrue(page.isFinishing());
	}

	@Test
	public void refusedOrFailedCallsSayWhy() throws Exception {
		// Not signed in: the entry gives a dialog titled "Please log in first." with "Log in" as
		// its first choice instead of a page.
		clickEntry(phoneGap, "My shop page");
		AlertDialog refused = dialogAfter(null);
		assertEquals("Please log in first.", shadowOf(refused).getTitle().toString());
		assertEquals("Log in", refused.getListView().getAdapter().getItem(0).toString());

		BaseActivity page = userPage();
		// From here the server answers calls with "Please log in first.", as the two dialogs below
		// show.
		server.data.put("Sessions", new JSONObject());
		page.findViewById(R.id.user_info_wait_pay).performClick();
		AlertDialog noOrders = dialogAfter(refused);
		assertEquals("Please log in first.", shadowOf(noOrders).getMessage().toString());
		// Delivers an action result directly; the refused reload leaves the old badges as they
		// were.
		page.onActivityResult(ActionLauncher.REQUEST_CODE, 0, null);
		AlertDialog noCount = dialogAfter(noOrders);
		assertEquals("Please log in first.", shadowOf(noCount).getMessage().toString());
		assertEquals("1|1|1|||", badges(page));

		// With the server gone, the next call ends in the general error message.
		server.stop();
		clickEntry(phoneGap, "Friend dynamics");
		assertEquals(phoneGap.getString(R.string.general_error), shadowOf(dialogAfter(noCount)).getMessage().toString());
	}

	/**
	 * Keeps only dynamic entries, skipping other rows such as the loading row.
	 */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof FriendDynamicItem)
				titles.add(((FriendDynamicItem) list.getAdapter().getItem(i)).title);
		return titles;
	}

	@Test
	public void friendDynamicsPageOnDropImagelessPicturesAndRefreshFromPageOne() throws Exception {
		JSONArray dynamics = server.data.getJSONObject("FriendDynamics").getJSONArray("alice");
		// Adds "Entry 3" to "Entry 25", all of type 1 except entry 22 of type 4, which the list is
		// expected to drop.
		for (int i = 3; i <= 25; i++)
			dynamics.put(new JSONObject().put("Type", i == 22 ? 4 : 1).put("UserName", "Dan").put("Title", "Entry " + i)
					.put("Extra", new JSONObject().put("Status", "Status " + i)));
		login();
		clickEntry(phoneGap, "Friend dynamics");
		BaseActivity screen = next(phoneGap, BaseActivity.class);
		// The list is the second child of the content's first child; the first child is the
		// refreshing row.
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0)).getChildAt(1);
		// The first page holds 20 entries; its first row shows two pictures and its second a
		// status line.
		assertEquals(20, titles(list).size());
		View pictures = list.getAdapter().getView(0, null, list);
		assertEquals(2, ((LayoutImageView) pictures.findViewById(R.id.dynamic_pictures)).getChildCount());
		assertEquals("Drinking green tea", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_status)).getText().toString());

		// the last entry; the "loading" row under it takes no selection
		list.setSelection(19);
		idle();
		later(() -> titles(list).size() == 24);
		assertFalse(titles(list).contains("Entry 22"));
		assertEquals("Entry 25", titles(list).get(23));

		// Removing the first entry makes a refresh show its second entry first.
		dynamics.remove(0);
		// Running 400 ms on lets the shown menu bar settle before its grid's third item, the
		// refresh, is clicked.
		screen.menuBar.show();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		((GridView) screen.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		// A refresh starts again from page one, so the list drops back to 20 entries.
		later(() -> titles(list).size() == 20);
		assertEquals("changed her status", titles(list).get(0));
	}

	@Test
	public void aFailedFriendDynamicsRefreshHidesItsRefreshingRow() throws Exception {
		login();
		clickEntry(phoneGap, "Friend dynamics");
		BaseActivity screen = next(phoneGap, BaseActivity.class);
		View refreshing = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
		// The refresh made after this is refused; the refreshing row shows at the click and must
		// be hidden once the refusal comes back.
		server.data.put("Sessions", new JSONObject());
		screen.menuBar.show();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		((GridView) screen.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		assertEquals(View.VISIBLE, refreshing.getVisibility());
		later(() -> refreshing.getVisibility() == View.GONE);
	}
}
