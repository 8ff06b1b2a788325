/*
 * Tests the shop's order screens, the filtered order lists and the order detail with its actions,
 * against the stub server's Orders array. start signs alice in by saving the s1 session before
 * launch, and each test opens a list through a named entry, then works on fresh row views built by
 * the list's adapter. Tests change the server's orders directly, by adding copies, setting State
 * or removing entries, and then trigger a reload with result code 60235 to see the screens follow.
 * Alerts are read through message, and text makes hidden views read as empty.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.finishStart;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3232335.view.WeShopMyOrderView;
import stubs.StubServer;
import unnamed.ActionLauncher;
import unnamed.OrderGroup;

@RunWith(RobolectricTestRunner.class)
public class WsOrdersTest extends AppTestBase {

	@Before
	public void start() throws Exception {
		server = new StubServer();
		server.data.getJSONObject("Startup").remove("Adv");
		// alice is signed in
		server.data.getJSONObject("Sessions").put("s1", "alice");
		// Both the server's session and the saved login string must exist before launch; phoneGap
		// does not exist yet, so the preferences come from the Robolectric application.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
		phoneGap = launch(server);
		finishStart(phoneGap);
	}

	private static String title(BaseActivity screen) {
		return ((TextView) screen.findViewById(R.id.title_text)).getText().toString();
	}

	private static WeShopMyOrderView orders(BaseActivity screen) {
		return (WeShopMyOrderView) screen.content.getChildAt(0);
	}

	private static int count(WeShopMyOrderView view) {
		// Before the first page arrives the adapter is null, which counts as no rows.
		return WeShopMyOrderView.getAdapter(view) == null ? 0 : WeShopMyOrderView.getAdapter(view).getCount();
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// A view that is not visible reads as empty, so a hidden button and an empty label compare
		// the same way.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	private static String message() {
		// Null while no alert has been shown, so until checks can compare it without failing.
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private JSONObject order(int index) throws Exception {
		// Index 0 is order 1, the order that the receipt tests move to state 6.
		return server.data.getJSONArray("Orders").getJSONObject(index);
	}

	/** Adds count copies of order 3 in state, numbered from firstId. */
	private void addOrders(int state, int count, int firstId) throws Exception {
		JSONArray orders = server.data.getJSONArray("Orders");
		// Each copy goes through toString and back into a separate object, so its id and state can
		// differ from order 3's.
		for (int i = 0; i < count; i++)
			orders.put(new JSONObject(order(2).toString()).put("OrderID", firstId + i).put("State", state));
	}

	private static void scrollToEnd(ListView rows) {
		// Scrolling by one height per row reaches the end of the list, which makes the list ask
		// for its next page.
		for (int i = 0; i < rows.getCount(); i++)
			rows.scrollListBy(rows.getHeight());
	}

	private static void assertHome(BaseActivity screen, int button) {
		screen.findViewById(button).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly these two; one more or one less fails.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void ordersPageOnTheirFilterRunTheirActionsAfterAskingAndReloadOnResult() throws Exception {
		// Three copies in state 3 with ids 100 to 102, which this filter leaves out, and 22 in
		// state 5 with ids 200 to 221, which it shows.
		addOrders(3, 3, 100);
		addOrders(5, 22, 200);
		BaseActivity screen = open("Orders to receive");
		assertEquals("Awaiting receipt", title(screen));
		WeShopMyOrderView view = orders(screen);
		ListView list = WeShopMyOrderView.getListView(view);
		// The first page holds 20 of the 23 matching orders: order 1 plus the 22 copies.
		assertEquals(20, count(view));
		View first = row(list, 0);
		assertEquals("Order 1: Awaiting receipt", text(first, R.id.viewWeshopOrderItem_TitleText));
		assertEquals("Tea House", text(first, R.id.viewWeshopOrderItem_StatusText));
		assertEquals("Tea cup ×2", text(first, R.id.viewWeshopOrderItem_PriceText));
		assertEquals("¥59.00", text(first, R.id.viewWeshopGroupOrderItem_CountText));
		assertEquals("2 items", text(first, R.id.viewWeshopOrderItem_DetailText));
		assertEquals("Confirm receipt", text(first, R.id.viewWeshopOrderItem_SecondActionButton));
		scrollToEnd(list);
		// The next page adds the remaining 3 for 23, and every group's title names the filter's
		// state.
		until(() -> count(view) == 23 && !WeShopMyOrderView.isLoading(view));
		for (OrderGroup group : WeShopMyOrderView.getOrderItems(view))
			assertTrue(group.title, group.title.endsWith("Awaiting receipt"));

		// The first action opens logistics info; the second asks first and runs only after the
		// positive button.
		first.findViewById(R.id.viewWeshopOrderItem_FirstActionButton).performClick();
		assertTrue(next(screen, BaseActivity.class).getIntent().hasExtra("LogisticInfo"));
		first.findViewById(R.id.viewWeshopOrderItem_SecondActionButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's click is handled on the main looper, which idle runs before waiting for the
		// reply.
		idle();
		until(() -> "Receipt confirmed. Thank you!".equals(message()));
		// The server moved order 1 to state 6, and the row's second action carries its parameters.
		assertEquals(6, order(0).getInt("State"));
		assertEquals("Do=receive&itemid=11&OID=1&toUID=7", WeShopMyOrderView.getOrderItems(view).get(0).actions.get(1).actionParam);

		row(list, 0).performClick();
		// Clicking a row starts its screen for a result with the launcher's request code; the test
		// waits for that before sending the result back.
		until(() -> {
			org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
			return started != null && started.requestCode == ActionLauncher.REQUEST_CODE;
		});
		shadowOf(screen).receiveResult(new Intent(screen, BaseActivity.class), 60235, null);
		// The reload starts from page 1 again; order 1 has left the filter, so order 200 is first
		// and the page holds 20.
		until(() -> count(view) == 20 && WeShopMyOrderView.getOrderItems(view).get(0).title.equals("Order 200: Awaiting receipt"));
	}

	@Test
	public void myOrdersShowTheUsersOrdersWithTheirButtonsAndLeadHome() throws Exception {
		BaseActivity screen = open("My orders");
		assertEquals("My orders", title(screen));
		WeShopMyOrderView view = orders(screen);
		assertEquals(3, count(view));
		View shipping = row(WeShopMyOrderView.getListView(view), 2);
		assertEquals("Order 3: Awaiting shipment", text(shipping, R.id.viewWeshopOrderItem_TitleText));
		// An order awaiting shipment shows neither action button, so both read as empty.
		assertEquals("", text(shipping, R.id.viewWeshopOrderItem_FirstActionButton) + text(shipping, R.id.viewWeshopOrderItem_SecondActionButton));
		assertHome(screen, R.id.my_order_home);

		// With order 1 no longer awaiting receipt, that filter finds nothing and shows its empty
		// view.
		order(0).put("State", 6);
		BaseActivity none = open("Orders to receive");
		assertEquals(View.VISIBLE, WeShopMyOrderView.getEmptyView(orders(none)).getVisibility());
		assertHome(none, R.id.my_order_shop);
	}

	@Test
	public void theDetailsSecondActionRunsOnceAndIsThenOff() throws Exception {
		BaseActivity list = open("My orders");
		row(WeShopMyOrderView.getListView(orders(list)), 0).performClick();
		View second = next(list, BaseActivity.class).findViewById(R.id.order_detail_secondary);
		second.performClick();
		// The button turns off as soon as it is pressed, before the server's answer arrives.
		assertFalse(second.isEnabled());
		until(() -> "Receipt confirmed. Thank you!".equals(message()));
	}

	@Test
	public void aReloadThatFindsNoOrdersShowsTheEmptyView() throws Exception {
		BaseActivity screen = open("Orders to receive");
		WeShopMyOrderView view = orders(screen);
		// Only order 1 awaits receipt in the stub data.
		assertEquals(1, count(view));
		order(0).put("State", 6);
		// Calling onActivityResult directly with the launcher's request code and 60235 is enough
		// to start a reload.
		screen.onActivityResult(ActionLauncher.REQUEST_CODE, 60235, null);
		until(() -> WeShopMyOrderView.getEmptyView(view).getVisibility() == View.VISIBLE);
		assertEquals(0, count(view));
	}

	@Test
	public void orderDetailShowsItsLinesAndSummaryRunsItsActionsReloadsOnResultAndSaysWhyItFails() throws Exception {
		BaseActivity list = open("My orders");
		ListView rows = WeShopMyOrderView.getListView(orders(list));
		row(rows, 0).performClick();
		BaseActivity detail = next(list, BaseActivity.class);
		ListView lines = (ListView) detail.findViewById(R.id.order_detail_list);
		// Two item lines, with the order summary as the last row.
		assertEquals(3, lines.getAdapter().getCount());
		View cup = row(lines, 0);
		// The first line joins type, name, size, price and count; the second line has no type, so
		// that label reads empty.
		assertEquals("New Tea cup Blue, 250 ml ¥12.00 Qty 2", text(cup, R.id.item_type) + " " + text(cup, R.id.item_name) + " "
				+ text(cup, R.id.item_size) + " " + text(cup, R.id.item_price) + " " + text(cup, R.id.item_count));
		assertEquals("", text(row(lines, 1), R.id.item_type));
		View summary = row(lines, 2);
		assertEquals("Order 1 from Tea House", text(summary, R.id.weshop_order_label1));
		assertEquals("Delivery ¥5.00", text(summary, R.id.weshop_order_linecommoncost));
		assertEquals("Total ¥59.00", text(summary, R.id.weshop_order_order_totalcost_label) + " " + text(summary, R.id.weshop_order_order_totalcost));
		cup.performClick();
		assertTrue(next(detail, BaseActivity.class).getIntent().hasExtra("HtmlPageInfo"));

		detail.findViewById(R.id.order_detail_primary).performClick();
		assertTrue(next(detail, BaseActivity.class).getIntent().hasExtra("LogisticInfo"));
		// Here the receipt runs without a confirm dialog, moves order 1 to state 6 and sets result
		// 60235 on the detail screen.
		detail.findViewById(R.id.order_detail_secondary).performClick();
		until(() -> "Receipt confirmed. Thank you!".equals(message()));
		assertEquals(6, order(0).getInt("State"));
		assertEquals(60235, shadowOf(detail).getResultCode());
		detail.onActivityResult(ActionLauncher.REQUEST_CODE, 60235, null);
		// The reload shows the order's new state: the primary button goes away and the summary
		// reads Awaiting review.
		until(() -> detail.findViewById(R.id.order_detail_primary).getVisibility() == View.GONE);
		assertEquals("Awaiting review", text(row(lines, 2), R.id.weshop_order_label2));

		// Removing the second order makes opening its row end in the server's not-found message.
		server.data.getJSONArray("Orders").remove(1);
		row(rows, 1).performClick();
		until(() -> "No such order.".equals(message()));
	}

	@Test
	public void refusalsShowTheServersMessageAndChangeNothing() throws Exception {
		BaseActivity list = open("My orders");
		row(WeShopMyOrderView.getListView(orders(list)), 0).performClick();
		BaseActivity detail = next(list, BaseActivity.class);
		// The order goes back to state 3 on the server, so the receipt is refused.
		order(0).put("State", 3);
		detail.findViewById(R.id.order_detail_secondary).performClick();
		until(() -> "This order is not awaiting receipt.".equals(message()));
		assertEquals(3, order(0).getInt("State"));
		// A refused action leaves the order as it was, and the detail's result stays cancelled.
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());

		server.data.getJSONArray("Orders").remove(0);
		// Reloading a removed order shows the error but keeps the detail as last loaded.
		detail.onActivityResult(ActionLauncher.REQUEST_CODE, 60235, null);
		until(() -> "No such order.".equals(message()));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_primary).getVisibility());
		assertEquals(3, ((ListView) detail.findViewById(R.id.order_detail_list)).getAdapter().getCount());

		// Without the saved login string the app sends no session.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().remove("loginstr").commit();
		clickEntry(phoneGap, "My orders");
		until(() -> "Please log in first.".equals(message()));
		// a page that the server refuses ends its loading, so that a later one can start
		android.app.AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// Delivering a result makes the list load again, and that load meets the same missing
		// login.
		shadowOf(list).receiveResult(new Intent(list, BaseActivity.class), 60235, null);
		dialogAfter(shown);
		// The refusal has ended the loading state.
		assertFalse(WeShopMyOrderView.isLoading(orders(list)));
	}
}
