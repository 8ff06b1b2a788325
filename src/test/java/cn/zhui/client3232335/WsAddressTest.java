/*
 * Walks the shipping address screens as a signed-in user: the address list, the add form, the
 * three-level city picker and the address detail. signIn puts a session for alice into the server
 * data and the session string into the login preferences, and returns alice's receivers array,
 * which tests read afterwards to see what the app saved. Screens are opened with next, and back
 * hands a finished screen's result to the screen that started it, so back calls run from the
 * deepest screen up. Tests check the toasts and dialogs for refused input, the result codes, and
 * the list rows after reloads.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ReceiverInfo;

@RunWith(RobolectricTestRunner.class)
public class WsAddressTest extends AppTestBase {

	private JSONArray signIn() throws Exception {
		// The app sends the string s1, and the server maps it to alice.
		server.data.getJSONObject("Sessions").put("s1", "alice");
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
		return server.data.getJSONObject("Receivers").getJSONArray("alice");
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Hands from's result to to, which started it. */
	private static void back(Activity from, Activity to) {
		assertTrue(from.isFinishing());
		// The result is passed by hand with a BaseActivity intent, the class every screen here
		// starts, and the looper then runs so the starter can reload.
		shadowOf(to).receiveResult(new Intent(to, BaseActivity.class), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	private BaseActivity addresses(int count) {
		BaseActivity screen = open("Shipping addresses");
		// The adapter is checked for null first because it is set only once the addresses load.
		until(() -> list(screen, R.id.receivers_list).getAdapter() != null && list(screen, R.id.receivers_list).getCount() == count);
		return screen;
	}

	private static BaseActivity form(BaseActivity addresses) {
		addresses.findViewById(R.id.receivers_add).performClick();
		return next(addresses, BaseActivity.class);
	}

	/** Opens the city picker of form at its first level. */
	private static BaseActivity picker(BaseActivity form) {
		form.findViewById(R.id.receiver_add_area).performClick();
		return next(form, BaseActivity.class);
	}

	/**
	 * Clicking a row at one level starts the next level, which is returned.
	 */
	private static BaseActivity pick(BaseActivity picker, int position) {
		row(list(picker, R.id.city_select_list), position).performClick();
		return next(picker, BaseActivity.class);
	}

	private static String message(android.app.AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void addressListShowsTheUsersAddressesChoosesOneAndOpensOneToEdit() throws Exception {
		signIn();
		BaseActivity screen = addresses(1);
		View first = row(list(screen, R.id.receivers_list), 0);
		assertEquals("Alice", text(first, R.id.receivers_nameText));
		assertEquals(View.VISIBLE, first.findViewById(R.id.receivers_defaultText).getVisibility());
		first.findViewById(R.id.receivers_modifyText).performClick();
		// peek leaves the start queued so next can still take it.
		assertEquals(ActionLauncher.REQUEST_CODE, shadowOf(screen).peekNextStartedActivityForResult().requestCode);
		BaseActivity detail = next(screen, BaseActivity.class);
		// The detail screen gets action type 200004 and shows the receiver's full address.
		assertEquals(200004, ((ActionItem) detail.getIntent().getSerializableExtra("ActionItem")).actionType);
		assertEquals("Zhejiang Hangzhou Xihu 1 Tea Road", text(detail, R.id.receiver_detail_address));
		row(list(screen, R.id.receivers_list), 0).findViewById(R.id.receivers_selectText).performClick();
		// Select finishes the list with result code 10002 and hands back receiver id 1.
		assertTrue(screen.isFinishing());
		assertEquals(10002, shadowOf(screen).getResultCode());
		assertEquals(1, ((ReceiverInfo) shadowOf(screen).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	@Test
	public void addressFormIsCheckedFilledFromThePickerSavedAndRefusedWithTheServersMessage() throws Exception {
		JSONArray receivers = signIn();
		BaseActivity screen = addresses(1);
		BaseActivity form = form(screen);
		// An empty save is refused first for the missing area.
		form.findViewById(R.id.receiver_add_save).performClick();
		assertEquals("Choose the province, city and district.", ShadowToast.getTextOfLatestToast());
		BaseActivity provinces = picker(form);
		// Province 0, city row 1 and district row 2 give Zhejiang Hangzhou Xihu; row 0 of each
		// deeper level is the path.
		BaseActivity cities = pick(provinces, 0);
		BaseActivity districts = pick(cities, 1);
		// The district level finishes on a click instead of starting another level.
		row(list(districts, R.id.city_select_list), 2).performClick();
		// Results pass up in stack order, deepest first, down to the form, which then shows the
		// area.
		back(districts, cities);
		back(cities, provinces);
		back(provinces, form);
		assertEquals("Zhejiang Hangzhou Xihu", text(form, R.id.receiver_add_province) + " " + text(form, R.id.receiver_add_city) + " "
				+ text(form, R.id.receiver_add_district));
		form.findViewById(R.id.receiver_add_save).performClick();
		assertEquals("Enter the street address.", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.receiver_add_address)).setText("9 Lake Road");
		((EditText) form.findViewById(R.id.receiver_add_name)).setText("Bob");
		((EditText) form.findViewById(R.id.receiver_add_mobile)).setText("12ab");
		((EditText) form.findViewById(R.id.receiver_add_postcode)).setText("310001");
		// Mobile 12ab is refused with a dialog, and nothing is added to the server's array.
		form.findViewById(R.id.receiver_add_save).performClick();
		assertEquals("Give the street, the receiver and a valid mobile number.", message(dialogAfter(null)));
		assertEquals(1, receivers.length());
		((EditText) form.findViewById(R.id.receiver_add_mobile)).setText("13911112222");
		form.findViewById(R.id.receiver_add_save).performClick();
		// The save is asynchronous; the form finishes with 10003 and new id 2, whose full address
		// joins the picked area and the street.
		until(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(2, saved.id);
		assertEquals("Zhejiang Hangzhou Xihu 9 Lake Road", receivers.getJSONObject(1).getString("FullAddress"));
		back(form, screen);
		// After the result the list reloads and shows two rows.
		until(() -> list(screen, R.id.receivers_list).getCount() == 2);
		assertEquals("Bob", text(row(list(screen, R.id.receivers_list), 1), R.id.receivers_nameText));
	}

	@Test
	public void addressDetailSetsTheDefaultThatTheCartThenUses() throws Exception {
		JSONArray receivers = signIn();
		// A copy of the first receiver with id 2 and name Bob, not default.
		receivers.put(new JSONObject(receivers.getJSONObject(0).toString()).put("ReceiverID", 2).put("Name", "Bob").put("Default", false));
		BaseActivity screen = addresses(2);
		row(list(screen, R.id.receivers_list), 1).findViewById(R.id.receivers_modifyText).performClick();
		BaseActivity detail = next(screen, BaseActivity.class);
		// Setting the default finishes the detail with 10003 and moves the Default flag in the
		// server data from the first receiver to the second.
		detail.findViewById(R.id.receiver_detail_default).performClick();
		until(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(receivers.getJSONObject(1).getBoolean("Default"));
		assertFalse(receivers.getJSONObject(0).getBoolean("Default"));
		back(detail, screen);
		// The reloaded list hides the first row's default mark and shows the second's.
		until(() -> row(list(screen, R.id.receivers_list), 0).findViewById(R.id.receivers_defaultText).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, row(list(screen, R.id.receivers_list), 1).findViewById(R.id.receivers_defaultText).getVisibility());
	}

	@Test
	public void citySelectionWalksThreeLevelsWithPathRowsAndShowsWhyItCannotGoOn() throws Exception {
		signIn();
		BaseActivity form = form(addresses(1));
		BaseActivity provinces = picker(form);
		// Province row 1 has no children, so a dialog says so and no level opens.
		row(list(provinces, R.id.city_select_list), 1).performClick();
		android.app.AlertDialog none = dialogAfter(null);
		assertEquals("There are no places under this city.", message(none));
		BaseActivity cities = pick(provinces, 0);
		assertEquals("Zhejiang", text(row(list(cities, R.id.city_select_list), 0), R.id.city_select_cityName));
		// City row 2 is Ningbo; the district level lists the two path rows and then its one
		// district, Haishu.
		BaseActivity districts = pick(cities, 2);
		ListView path = list(districts, R.id.city_select_list);
		assertEquals(3, path.getCount());
		assertEquals("Zhejiang Ningbo Haishu", text(row(path, 0), R.id.city_select_cityName) + " " + text(row(path, 1), R.id.city_select_cityName)
				+ " " + text(row(path, 2), R.id.city_select_cityName));
		// Clicking path row 0 goes back a level: the district screen ends with 10001, and passing
		// that on ends the city screen too.
		row(path, 0).performClick();
		assertEquals(10001, shadowOf(districts).getResultCode());
		back(districts, cities);
		assertTrue(cities.isFinishing());
		// With the session removed, the next click gets the log-in dialog.
		server.data.getJSONObject("Sessions").remove("s1");
		row(list(provinces, R.id.city_select_list), 0).performClick();
		assertEquals("Please log in first.", message(dialogAfter(none)));
		// The Cities entry under 1 is emptied and the provinces screen is closed, so the picker is
		// opened again from the form.
		server.data.getJSONObject("Cities").put("1", new JSONArray());
		provinces.finish();
		form.findViewById(R.id.receiver_add_area).performClick();
		// While still signed out, opening the picker asks to log in; once the session is back, the
		// empty data gives the no-cities dialog.
		android.app.AlertDialog loginFirst = dialogAfter(none);
		server.data.getJSONObject("Sessions").put("s1", "alice");
		form.findViewById(R.id.receiver_add_area).performClick();
		assertEquals("No cities to choose from.", message(dialogAfter(loginFirst)));
	}
}
