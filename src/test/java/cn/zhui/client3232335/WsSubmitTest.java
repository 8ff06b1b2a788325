/*
 * Tests the order confirm screen that a buy entry opens, against the stub server's session,
 * receiver, coupon and order data. confirm signs in the given user by session and opens "Buy two
 * tea cups", whose content is the submit view; tests then drive its pickers and submit button and
 * read totals from its text views. A submit sends the order and starts the pay screen, or the
 * finish screen at a zero total; refusals and failures show as alert dialogs. Started activities
 * are checked through the screen's shadow with started or next.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3232335.component.MyRange;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WsSubmitTest extends AppTestBase {

	private WeShopOrderSubmitView confirm(String user) throws Exception {
		// The session must be mapped before the entry opens, since the screen loads as this user.
		server.data.getJSONObject("Sessions").put("s1", user);
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
		BaseActivity screen = open("Buy two tea cups");
		return (WeShopOrderSubmitView) screen.content.getChildAt(0);
	}

	private static String text(WeShopOrderSubmitView view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static Intent started(BaseActivity from, Class<?> type) {
		// The start can follow a server round trip, so the helper waits before taking the intent.
		until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void anOrderConfirmShowsTheItemSellerDeliveryCouponsAndTotal() throws Exception {
		WeShopOrderSubmitView view = confirm("alice");
		assertEquals("Tea cup  ¥12.50", text(view, R.id.order_submit_title));
		assertEquals("2", text(view, R.id.order_submit_count));
		assertEquals("Tea house", text(view, R.id.order_submit_seller));
		assertEquals("Alice", text(view, R.id.order_submit_receiver_name));
		assertEquals("● Express 6.00\n○ Pickup 0.00", text(view, R.id.order_submit_delivery));
		assertEquals("3 coupons to choose from", text(view, R.id.order_submit_coupon_hint));
		// Two cups at 12.50 make 25.00, plus 6.00 for Express, the option marked as chosen, which
		// gives 31.00.
		assertEquals("¥31.00", text(view, R.id.order_submit_total));
	}

	@Test
	public void theCountCouponAndDaysPickersChangeTheOrder() throws Exception {
		WeShopOrderSubmitView view = confirm("alice");
		view.findViewById(R.id.order_submit_count_row).performClick();
		Dialog quantity = ShadowDialog.getLatestDialog();
		((MyRange) quantity.findViewById(R.id.range_quantity_value)).setCount(3);
		// The picker's count was set directly; pressing OK commits it.
		quantity.findViewById(R.id.dialog_btn_ok).performClick();
		// Three cups: 3 × 12.50 = 37.50, plus 6.00 delivery, gives 43.50; the delivery choice
		// stays Express.
		until(() -> text(view, R.id.order_submit_total).equals("¥43.50"));
		assertEquals("3", text(view, R.id.order_submit_count));
		assertEquals("Express", WeShopOrderSubmitView.getDeliver(view));
		// a cancelled pick keeps the committed count
		view.findViewById(R.id.order_submit_count_row).performClick();
		((MyRange) quantity.findViewById(R.id.range_quantity_value)).setCount(5);
		// This cancel, and the read after reopening, go to the dialog found above, so the test
		// expects the count row to reopen that same dialog.
		quantity.findViewById(R.id.dialog_btn_cancel).performClick();
		idle();
		assertEquals("3", text(view, R.id.order_submit_count));
		// Both the shown text and the item's buy count still hold 3.
		assertEquals(3, WeShopOrderSubmitView.getItem(view).buyCount);
		// the picker opens again on the committed count, not on the cancelled pick
		view.findViewById(R.id.order_submit_count_row).performClick();
		assertEquals(3, ((MyRange) quantity.findViewById(R.id.range_quantity_value)).getValue());
		quantity.findViewById(R.id.dialog_btn_cancel).performClick();

		view.findViewById(R.id.order_submit_coupon_row).performClick();
		Dialog coupons = ShadowDialog.getLatestDialog();
		((ListView) coupons.findViewById(R.id.order_coupon_list)).performItemClick(null, 2, 2);
		// The coupon at position 2 takes 2.00 off: 43.50 − 2.00 = 41.50, and its id 72 is
		// recorded.
		assertEquals("¥41.50", text(view, R.id.order_submit_total));
		assertEquals("2.00 off", WeShopOrderSubmitView.getCouponLabel(view).getText().toString());
		assertEquals(72, WeShopOrderSubmitView.getCouponId(view));

		view.findViewById(R.id.order_submit_days_row).performClick();
		Dialog days = ShadowDialog.getLatestDialog();
		((MyRange) days.findViewById(R.id.order_days_value)).setCount(3);
		// Pressing OK commits the days count set on the picker.
		days.findViewById(R.id.order_days_ok).performClick();
		assertEquals("Receive within 3 days", text(view, R.id.order_submit_days));
	}

	@Test
	public void submitAsksForAReceiverSubmitsAndShowsARefusal() throws Exception {
		WeShopOrderSubmitView none = confirm("bob");
		none.findViewById(R.id.order_submit_button).performClick();
		// Bob has no receiver, so submit stops at a dialog.
		assertEquals("请填写收货地址！", message(ShadowAlertDialog.getLatestAlertDialog()));

		WeShopOrderSubmitView view = confirm("alice");
		BaseActivity screen = WeShopOrderSubmitView.getActivity(view);
		((EditText) view.findViewById(R.id.order_submit_comment)).setText("Gift wrap");
		view.findViewById(R.id.order_submit_button).performClick();
		// A submit with a receiver stores the order with the comment as its Remark and starts the
		// pay screen; its TID extra keys the pay order, whose amount is the 31.00 total.
		Intent pay = started(screen, WeShopPayActivity.class);
		JSONArray orders = server.data.getJSONArray("Orders");
		assertEquals("Gift wrap", orders.getJSONObject(orders.length() - 1).getString("Remark"));
		assertEquals("31.00", server.data.getJSONObject("PayOrders").getJSONObject(pay.getStringExtra("TID")).getString("Amount"));
		// the same order once more is refused
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		view.findViewById(R.id.order_submit_button).performClick();
		assertEquals("This order has been submitted already.", message(dialogAfter(before)));
		// a submit that can't reach the server says so
		before = ShadowAlertDialog.getLatestAlertDialog();
		server.stop();
		view.findViewById(R.id.order_submit_button).performClick();
		// With the server stopped, the app shows its bad-connection text.
		assertEquals(screen.getString(R.string.bad_connection), message(dialogAfter(before)));
	}

	@Test
	public void aReceiverPickedFromTheListIsTheOneTheOrderCarries() throws Exception {
		JSONObject alice = server.data.getJSONObject("Receivers").getJSONArray("alice").getJSONObject(0);
		// Gives bob a copy of alice's receiver under id 2 that is not marked default, so he must
		// pick it from the list.
		server.data.getJSONObject("Receivers").put("bob", new JSONArray().put(new JSONObject(alice.toString()).put("ReceiverID", 2).put("Default", false)));
		WeShopOrderSubmitView view = confirm("bob");
		BaseActivity screen = WeShopOrderSubmitView.getActivity(view);
		view.findViewById(R.id.order_submit_receiver_row).performClick();
		BaseActivity addresses = next(screen, BaseActivity.class);
		until(() -> ((ListView) addresses.findViewById(R.id.receivers_list)).getCount() == 1);
		ListView list = (ListView) addresses.findViewById(R.id.receivers_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.receivers_selectText).performClick();
		// The address screen's result code and intent are handed back to the confirm screen by
		// hand.
		shadowOf(screen).receiveResult(new Intent(screen, BaseActivity.class), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
		view.findViewById(R.id.order_submit_button).performClick();
		started(screen, WeShopPayActivity.class);
		JSONArray orders = server.data.getJSONArray("Orders");
		// The stored order carries the picked receiver id 2.
		assertEquals(2, orders.getJSONObject(orders.length() - 1).getInt("ReceiverID"));
	}

	@Test
	public void aFreeOrderOpensTheFinishScreenWhoseButtonsOpenTheirPages() throws Exception {
		// Moves alice's receiver to city id 20 and adds a coupon worth 60.00 to the cart's coupon
		// list "7".
		server.data.getJSONObject("Receivers").getJSONArray("alice").getJSONObject(0).put("CityID", 20);
		server.data.getJSONObject("CartCoupons").getJSONArray("7").put(new JSONObject().put("CouponID", 73).put("Type", 3)
				.put("Discount", new JSONObject().put("Value", "60.00")).put("Price", new JSONObject().put("Value", "60.00")));
		WeShopOrderSubmitView view = confirm("alice");
		BaseActivity screen = WeShopOrderSubmitView.getActivity(view);
		view.findViewById(R.id.order_submit_coupon_row).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.order_coupon_list)).performItemClick(null, 3, 3);
		// Position 3 is the coupon just added, after the three already there, and with it the
		// total shows 0.00.
		assertEquals("¥0.00", text(view, R.id.order_submit_total));
		view.findViewById(R.id.order_submit_button).performClick();
		// At a zero total the submit opens the finish screen instead of the pay screen, with
		// action type 200003, and sets result code 1.
		BaseActivity finish = next(screen, BaseActivity.class);
		assertEquals(200003, ((ActionItem) finish.getIntent().getSerializableExtra("ActionItem")).actionType);
		assertEquals(1, shadowOf(finish).getResultCode());

		finish.findViewById(R.id.finish_back_main).performClick();
		Intent main = started(finish, main.class);
		// The back-to-main button starts main with CLEAR_TOP set.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		finish.findViewById(R.id.finish_my_orders).performClick();
		assertTrue(next(finish, BaseActivity.class).getIntent().hasExtra("Order"));
		finish.findViewById(R.id.finish_send_to_user).performClick();
		// The other two buttons open the order screen and the user's home page.
		assertTrue(next(finish, BaseActivity.class).getIntent().hasExtra("HomePage"));
	}
}
