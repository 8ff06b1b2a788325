/*
 * Robolectric tests for the order cart screen, the item detail's cart box, the receiver address
 * form chain and the simple cart view. cartOf seeds a session, the stored login key and a cart on
 * the test server, so it has to run before any screen is opened. The order cart tests wait for the
 * server's shipping reply before reading totals, then check the merchant and goods rows, coupon
 * choice, shipping per receiver city and checkout. After checkout they read server.data (Orders,
 * PayOrders, Carts) to see what was submitted, and use started to pick out the intent of the
 * screen that checkout opens.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3232335.view.WeShopCartView;
import cn.zhui.client3232335.view.WeShopOrderCartView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WsCartTest extends AppTestBase {

	/** Signs user in with a cart of two tea cups and one red S T-shirt, both of shop 7. */
	private void cartOf(String user) throws Exception {
		// Session key s1 maps to the user on the server; storing it in the app's login preferences
		// makes the app send it.
		server.data.getJSONObject("Sessions").put("s1", user);
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
		// Item 5 has SkuID -1 and count 2, and item 6 has SKU 61 and count 1. With the tea cup at
		// 12.50 and the T-shirt at 30.00, the goods come to 55.00, and with 6.00 shipping the
		// total is 61.00.
		server.data.getJSONObject("Carts").put(user, new JSONArray()
				.put(new JSONObject().put("ItemID", 5).put("SkuID", -1).put("Num", 2))
				.put(new JSONObject().put("ItemID", 6).put("SkuID", 61).put("Num", 1)));
	}

	/** Puts a pen of another shop, priced in euros, in user's cart. */
	private void addPen(String user) throws Exception {
		// Copying through a JSON string gives a separate object, so the edits below leave item 5's
		// entry untouched; the pen keeps the tea cup's 12.50 price.
		JSONObject pen = new JSONObject(server.data.getJSONObject("ShopItems").getJSONObject("5").toString()).put("ItemID", 7);
		pen.getJSONObject("Shop").put("ShopID", 8).put("Name", "Pen shop");
		pen.getJSONObject("Sku").put("Currency", "€");
		server.data.getJSONObject("ShopItems").put("7", pen);
		// The pen goes into the same cart, so its shop shows as a second merchant group.
		server.data.getJSONObject("Carts").getJSONArray(user).put(new JSONObject().put("ItemID", 7).put("SkuID", -1).put("Num", 1));
	}

	private WeShopOrderCartView openCart() {
		BaseActivity screen = open("Shop cart");
		// The order cart view is the first child of the activity's content.
		return (WeShopOrderCartView) screen.content.getChildAt(0);
	}

	private static View row(WeShopOrderCartView cart, int position) {
		ListView list = (ListView) cart.findViewById(R.id.weshop_cart_list);
		// Builds a fresh row with no recycled view, so each call reflects the adapter's current
		// data.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Waits for from to start a screen of type, leaving out others, and gives its intent. */
	private static Intent started(BaseActivity from, Class<?> type) {
		// A one-element array lets the lambda store the match, since it cannot assign a local
		// variable.
		Intent[] found = new Intent[1];
		until(() -> {
			// getNextStartedActivity removes each intent it returns, so intents of other screens
			// are used up and dropped.
			Intent intent = shadowOf(from).getNextStartedActivity();
			// Skips intents carrying ShopCartListInfo, so a started screen of the same class that
			// carries the cart list is not taken for the one waited for.
			if (intent != null && type.getName().equals(intent.getComponent().getClassName()) && !intent.hasExtra("ShopCartListInfo"))
				found[0] = intent;
			return found[0] != null;
		});
		return found[0];
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void cartShowsMerchantAndGoodsRowsAndAPickedCouponChangesTheTotal() throws Exception {
		cartOf("alice");
		WeShopOrderCartView cart = openCart();
		// Waiting for 61.00 means the shipping reply has been applied, since the goods alone are
		// 55.00.
		until(() -> text(cart, R.id.weshop_cart_total).equals("¥61.00"));
		View merchant = row(cart, 0);
		assertEquals("¥55.00", text(merchant, R.id.weshop_order_merchant_pricelabel));
		// The three items are the two tea cups plus one T-shirt.
		assertEquals("3 items  ", text(merchant, R.id.weshop_order_merchant_count_label));
		assertEquals("Coupons available", text(merchant, R.id.address_default));
		assertEquals("Tea cup", text(row(cart, 1), R.id.weshop_order_goods_title));
		assertEquals("¥12.50", text(row(cart, 1), R.id.weshop_order_goods_price));
		// Row 0 is the merchant, and rows 1 and 2 are the goods; each goods row has an editable
		// count.
		assertNotNull(row(cart, 2).findViewById(R.id.weshop_order_goods_count_edit));

		merchant.findViewById(R.id.weshop_group_purchase_label).performClick();
		// The coupon choices open as the latest alert dialog, whose view is a ListView; position 0
		// is the no-coupon choice.
		AlertDialog coupons = ShadowAlertDialog.getLatestAlertDialog();
		ListView choices = (ListView) shadowOf(coupons).getView();
		assertEquals("No coupon", text(choices.getAdapter().getView(0, null, choices), R.id.weshop_address_label));
		assertEquals("5.00 off from 20.00", text(choices.getAdapter().getView(1, null, choices), R.id.weshop_address_label));
		assertEquals("2.00 off", text(choices.getAdapter().getView(2, null, choices), R.id.weshop_address_label));
		choices.performItemClick(null, 1, 1);
		// 61.00 minus the 5.00 coupon gives 56.00.
		assertEquals("¥56.00", text(cart, R.id.weshop_cart_total));
		assertEquals("5.00 off with coupon", text(row(cart, 0), R.id.address_default));
		// another pick replaces the first one's discount
		row(cart, 0).findViewById(R.id.weshop_group_purchase_label).performClick();
		choices = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		choices.performItemClick(null, 2, 2);
		// 61.00 minus 2.00 gives 59.00, not 54.00, so the second coupon replaces the first instead
		// of adding to it.
		assertEquals("¥59.00", text(cart, R.id.weshop_cart_total));
	}

	@Test
	public void theItemDetailsCartBoxOpensTheCart() throws Exception {
		cartOf("alice");
		BaseActivity detail = open("Tea cup");
		// Waits until the detail content exists and the cart box has become visible before
		// clicking it.
		until(() -> detail.content.getChildCount() > 0 && detail.findViewById(R.id.wsdetail_cart_box).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.wsdetail_cart_box).performClick();
		BaseActivity screen = next(detail, BaseActivity.class);
		// Three rows: one merchant row and the two goods.
		assertEquals(3, ((ListView) screen.findViewById(R.id.weshop_cart_list)).getAdapter().getCount());
		screen.content.removeAllViews();
		detail.content.removeAllViews();
	}

	@Test
	public void checkoutWithoutReceiverAsksForOneAndTheReceiverOpensTheAddressForm() throws Exception {
		// This user has no receiver on the server, so the empty-receiver view shows and checkout
		// is stopped with a prompt.
		cartOf("bob");
		WeShopOrderCartView cart = openCart();
		BaseActivity screen = WeShopOrderCartView.getActivity(cart);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.weshop_cart_receiver_empty).getVisibility());
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		assertEquals("请填写收货地址！", message(ShadowAlertDialog.getLatestAlertDialog()));
		cart.findViewById(R.id.weshop_cart_receiver).performClick();
		Intent form = started(screen, BaseActivity.class);
		// The form is opened with action type 211 and IsFirst set.
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertTrue(form.getBooleanExtra("IsFirst", false));
	}

	@Test
	public void aReceiverGetsShippingPerMerchantFromTheServer() throws Exception {
		cartOf("alice");
		WeShopOrderCartView first = openCart();
		// The merchant's detail label shows the server's shipping fee once it has been fetched.
		until(() -> text(row(first, 0), R.id.weshop_order_merchant_detaillabel).equals("¥6.00"));
		assertEquals("Receiver: Alice  13900000000", text(first, R.id.weshop_cart_receiver_name));
		assertEquals("1 Tea Road", text(first, R.id.weshop_cart_receiver_address));
		assertEquals("¥61.00", text(first, R.id.weshop_cart_total));
		// a receiver in a free city: no fee, the message instead
		JSONObject receiver = server.data.getJSONObject("Receivers").getJSONArray("alice").getJSONObject(0);
		Object city = receiver.get("CityID");
		// With city 20 the server grants free shipping, so the label shows the message and the
		// total drops to the 55.00 goods.
		receiver.put("CityID", 20);
		WeShopOrderCartView second = openCart();
		until(() -> text(row(second, 0), R.id.weshop_order_merchant_detaillabel).equals("Free shipping to 1 Tea Road"));
		assertEquals("¥55.00", text(second, R.id.weshop_cart_total));
		// express that names no fee: the cart shows, with none
		receiver.put("CityID", city);
		// Back in the original city, but with no Fee in the server's express data.
		server.data.getJSONObject("Shipping").remove("Fee");
		WeShopOrderCartView third = openCart();
		// One calculator request per cart opening; the third belongs to this cart.
		until(() -> server.hits("/weshop/order/WsOrderCartYunfeiCalculator.json") == 3);
		// The wait and idle let the reply be applied before the total is read; 55.00 means no fee
		// was added.
		Thread.sleep(300);
		idle();
		assertEquals("¥55.00", text(third, R.id.weshop_cart_total));
	}

	@Test
	public void anEditedQuantityReachesOnlyTheGoodsItsRowShows() throws Exception {
		cartOf("alice");
		WeShopOrderCartView cart = openCart();
		until(() -> text(cart, R.id.weshop_cart_total).equals("¥61.00"));
		ListView list = (ListView) cart.findViewById(R.id.weshop_cart_list);
		// the tea cup's row, recycled for the T-shirt
		View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
		((EditText) row.findViewById(R.id.weshop_order_goods_count_edit)).setText("4");
		// The edit reached only the T-shirt, the item the reused row now shows; the tea cup keeps
		// its count of 2.
		assertEquals(2, ((unnamed.CartItem) list.getAdapter().getItem(1)).count);
		assertEquals(4, ((unnamed.CartItem) list.getAdapter().getItem(2)).count);
	}

	@Test
	public void checkoutSubmitsTheOrderWithItsRemarkAndOpensPayment() throws Exception {
		cartOf("alice");
		WeShopOrderCartView cart = openCart();
		BaseActivity screen = WeShopOrderCartView.getActivity(cart);
		until(() -> text(cart, R.id.weshop_cart_total).equals("¥61.00"));
		((EditText) ((ViewGroup) cart.findViewById(R.id.weshop_cart_remarks)).getChildAt(0)).setText("Gift wrap, please");
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		idle();
		// Checkout opens payment with the order ids in the TIDs extra.
		Intent pay = started(screen, WeShopPayActivity.class);
		JSONArray orders = server.data.getJSONArray("Orders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		assertEquals("Gift wrap, please", order.getString("Remark"));
		assertEquals(4, order.getInt("State"));
		// The pay order's amount matches the 61.00 the cart showed, and the server's cart is
		// emptied.
		assertEquals("61.00", server.data.getJSONObject("PayOrders").getJSONObject(pay.getStringExtra("TIDs")).getString("Amount"));
		assertEquals(0, server.data.getJSONObject("Carts").getJSONArray("alice").length());
	}

	@Test
	public void aCartOfTwoShopsIsPaidForBothOrders() throws Exception {
		cartOf("alice");
		addPen("alice");
		// Tells the test server's pay service to accept payments, so the payment below succeeds.
		server.data.getJSONObject("PayService").put("Accepts", true);
		WeShopOrderCartView cart = openCart();
		until(() -> text(row(cart, 0), R.id.weshop_order_merchant_detaillabel).equals("¥6.00"));
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		// Robolectric does not launch started intents, so the payment activity is built from the
		// captured intent.
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class,
				started(WeShopOrderCartView.getActivity(cart), WeShopPayActivity.class)).setup().get();
		ListView types = (ListView) pay.findViewById(R.id.paylist_list);
		// Clicking the first pay type pays, and the activity finishes when done.
		types.getAdapter().getView(0, null, types).performClick();
		until(pay::isFinishing);
		JSONArray orders = server.data.getJSONArray("Orders");
		// Both orders, one per shop, are the last two in the list and end in state 3.
		for (int i = 1; i <= 2; i++)
			assertEquals(3, orders.getJSONObject(orders.length() - i).getInt("State"));
		for (String tid : WeShopPayActivity.getTids(pay).split(","))
			assertTrue(server.data.getJSONObject("PayOrders").getJSONObject(tid).getBoolean("Paid"));
	}

	/** Clicks the place at position of picker's list; the next level that it opens. */
	private static BaseActivity choose(BaseActivity picker, int position) {
		// Each level is a list of places; clicking a row opens the next level.
		ListView places = (ListView) picker.findViewById(R.id.city_select_list);
		places.getAdapter().getView(position, null, places).performClick();
		return next(picker, BaseActivity.class);
	}

	@Test
	public void anAddressAddedThroughTheFormIsCheckedOutAtTheAmountTheCartShows() throws Exception {
		cartOf("bob");
		addPen("bob");
		WeShopOrderCartView cart = openCart();
		BaseActivity screen = WeShopOrderCartView.getActivity(cart);
		cart.findViewById(R.id.weshop_cart_receiver).performClick();
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, started(screen, BaseActivity.class)).setup().get();
		form.findViewById(R.id.receiver_add_area).performClick();
		BaseActivity provinces = next(form, BaseActivity.class);
		BaseActivity cities = choose(provinces, 0);
		BaseActivity districts = choose(cities, 1);
		ListView places = (ListView) districts.findViewById(R.id.city_select_list);
		places.getAdapter().getView(2, null, places).performClick();
		// Each pair is a child screen and the screen that started it, ordered from the deepest
		// level up to the cart.
		for (BaseActivity[] pair : new BaseActivity[][] { { districts, cities }, { cities, provinces }, { provinces, form }, { form, screen } }) {
			// The form is filled and saved only once the district result has reached it, so the
			// picked area is included.
			if (pair[0] == form) {
				((EditText) form.findViewById(R.id.receiver_add_address)).setText("9 Lake Road");
				((EditText) form.findViewById(R.id.receiver_add_name)).setText("Bob");
				((EditText) form.findViewById(R.id.receiver_add_mobile)).setText("13911112222");
				((EditText) form.findViewById(R.id.receiver_add_postcode)).setText("310001");
				form.findViewById(R.id.receiver_add_save).performClick();
				until(form::isFinishing);
			}
			// Robolectric delivers the child's result code and data to the parent as an activity
			// result.
			shadowOf(pair[1]).receiveResult(new Intent(pair[1], BaseActivity.class), shadowOf(pair[0]).getResultCode(), shadowOf(pair[0]).getResultIntent());
		}
		// Row 3 is the pen shop's merchant row, shown in euros; its fee confirms the new receiver
		// was applied.
		until(() -> text(row(cart, 3), R.id.weshop_order_merchant_detaillabel).equals("€6.00"));
		assertEquals("€12.50", text(row(cart, 3), R.id.weshop_order_merchant_pricelabel));
		// 73.50 is the first shop's 61.00 plus the pen's 12.50.
		assertEquals("¥73.50", text(cart, R.id.weshop_cart_total));
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		double asked = 0;
		for (String tid : started(screen, WeShopPayActivity.class).getStringExtra("TIDs").split(","))
			asked += server.data.getJSONObject("PayOrders").getJSONObject(tid).getDouble("Amount");
		// The pay orders together ask for the amount the cart showed.
		assertEquals(73.50, asked, 0.001);
	}

	@Test
	public void aFreeOrderOpensTheOrderDoneScreen() throws Exception {
		cartOf("alice");
		server.data.getJSONObject("Receivers").getJSONArray("alice").getJSONObject(0).put("CityID", 20);
		// Adds a 60.00 coupon to shop 7's coupon list; it comes fourth, after no coupon and the
		// two existing ones.
		server.data.getJSONObject("CartCoupons").getJSONArray("7").put(new JSONObject().put("CouponID", 73).put("Type", 3)
				.put("Discount", new JSONObject().put("Value", "60.00")).put("Price", new JSONObject().put("Value", "60.00")));
		WeShopOrderCartView cart = openCart();
		BaseActivity screen = WeShopOrderCartView.getActivity(cart);
		until(() -> text(row(cart, 0), R.id.weshop_order_merchant_detaillabel).startsWith("Free shipping"));
		row(cart, 0).findViewById(R.id.weshop_group_purchase_label).performClick();
		((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 3, 3);
		// The 60.00 discount exceeds the 55.00 of goods with free shipping, and the total shows
		// ¥0.00.
		assertEquals("¥0.00", text(cart, R.id.weshop_cart_total));
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		idle();
		// Instead of payment, checkout opens the order-done screen with action type 200003 and
		// buyok set.
		Intent done = started(screen, BaseActivity.class);
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		assertTrue(done.getBooleanExtra("buyok", false));
		JSONArray orders = server.data.getJSONArray("Orders");
		assertEquals(3, orders.getJSONObject(orders.length() - 1).getInt("State"));
		// No remark was typed, so the order's remark is empty.
		assertEquals("", orders.getJSONObject(orders.length() - 1).getString("Remark"));
	}

	@Test
	public void aRefusedSubmitShowsTheServersMessage() throws Exception {
		cartOf("alice");
		WeShopOrderCartView cart = openCart();
		until(() -> text(cart, R.id.weshop_cart_total).equals("¥61.00"));
		// the cart's order went through elsewhere meanwhile
		server.data.getJSONObject("CartState").put("NextOrderID", 500);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		cart.findViewById(R.id.weshop_cart_checkout).performClick();
		idle();
		assertEquals("This order has been submitted already.", message(dialogAfter(before)));
		// The cart still holds both items after the refusal.
		assertEquals(2, server.data.getJSONObject("Carts").getJSONArray("alice").length());
	}

	private static WeShopCartView find(View view) {
		// Depth-first search of the view tree for the first WeShopCartView; null when there is
		// none.
		if (view instanceof WeShopCartView)
			return (WeShopCartView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (find(((ViewGroup) view).getChildAt(i)) != null)
				return find(((ViewGroup) view).getChildAt(i));
		return null;
	}

	@Test
	public void theSimpleCartListsTheCartsGoods() throws Exception {
		cartOf("alice");
		BaseActivity screen = open("Cart and news");
		// The cart view sits somewhere in the window, not as the content's first child, so the
		// whole tree is searched.
		until(() -> find(screen.getWindow().getDecorView()) != null);
		ListView list = (ListView) find(screen.getWindow().getDecorView()).findViewById(R.id.weshop_cart_goods_list);
		assertEquals(2, list.getAdapter().getCount());
		View shirt = list.getAdapter().getView(1, null, list);
		assertEquals("T-shirt", text(shirt, R.id.weshop_cart_item_title));
		assertEquals("Red, S", text(shirt, R.id.weshop_cart_item_spec));
		assertEquals("x1", text(shirt, R.id.weshop_cart_item_count));
		// The total is the price times the count, 30.00 times 1.
		assertEquals("¥30.00", text(shirt, R.id.weshop_cart_item_total));
	}
}
