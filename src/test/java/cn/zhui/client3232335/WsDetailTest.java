/*
 * Robolectric tests open items from the app's entry list against a test server, each test editing
 * that server's JSON data, and then check the detail page's views, toasts, dialogs, started
 * screens and what the server stored. openItem opens the entry and keeps the new screen in screen,
 * which text and click then use, and adds its content view to pages so that stop can empty it.
 * logIn may be called in the middle of a test, and later requests then count as logged in without
 * reopening the page. The first buy or add-to-cart click only opens the specification panel, so
 * tests call openPanel before any click that should reach the server.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static cn.zhui.client3232335.view.WeShopDetailPageView.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zhui.client3232335.component.MyBorderTextView;
import cn.zhui.client3232335.view.WeShopDetailPageView;
import unnamed.CommentItem;

@RunWith(RobolectricTestRunner.class)
public class WsDetailTest extends AppTestBase {
	/**
	 * The screen that openItem opened last; text and click look their ids up here, so they always
	 * act on the newest page.
	 */
	private BaseActivity screen;
	/**
	 * Content views of every screen opened during a test, including confirmation screens, emptied
	 * in stop.
	 */
	private final List<ViewGroup> pages = new ArrayList<ViewGroup>();

	/** Takes the pages off their screens, which stay up, so that their galleries stop moving them. */
	@After
	public void stop() {
		for (ViewGroup content : pages)
			content.removeAllViews();
		server.stop();
	}

	private void logIn() throws Exception {
		// The server maps session s1 to alice and the app reads s1 from the "loginstr" preference,
		// so both writes are needed.
		server.data.getJSONObject("Sessions").put("s1", "alice");
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
	}

	private WeShopDetailPageView openItem(String entry) {
		clickEntry(phoneGap, entry);
		screen = next(phoneGap, BaseActivity.class);
		pages.add((ViewGroup) screen.findViewById(R.id.content));
		// The detail page is the first child of the new screen's content view.
		return (WeShopDetailPageView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	/** Opens the panel of the specifications through button, which sends nothing yet. */
	private void openPanel(WeShopDetailPageView page, int button) {
		click(button);
		// Waits until the panel is fully expanded and has stopped animating, then checks that no
		// cart request was sent and nothing was opened, so the click did only the toggle.
		until(() -> !isPanelCollapsed(page) && !isAnimating(page));
		assertEquals(View.VISIBLE, getBuyPanel(page).getVisibility());
		assertEquals(0, server.hits("/weshop/order/WsShopCartAdd.json"));
		assertFalse(opened());
	}

	/** Whether a click opened something: a screen, or a dialog for a type that no screen takes yet. */
	private boolean opened() {
		// peekNextStartedActivity leaves the intent queued, so a later call still sees it; tests
		// call getNextStartedActivity to drain it before checking for the next opening.
		return shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null;
	}

	private void toast(String text) {
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static CommentItem comment(WeShopDetailPageView page, int position) {
		return (CommentItem) getCommentListView(page).getAdapter().getItem(position);
	}

	private static View row(WeShopDetailPageView page, int position) {
		ListView list = getCommentListView(page);
		// Builds a fresh row with no convertView, so the check does not depend on the list having
		// laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void itemShowsItsPicturesTitlePriceSellerAndTabsAndTheGalleryTurnsAtTheEnd() {
		// Start time for the check that the gallery waits at least 5500 ms before its first move.
		long opened = System.currentTimeMillis();
		WeShopDetailPageView page = openItem("Tea cup");
		assertEquals("Tea cup", text(R.id.wsdetail_title));
		assertEquals("¥12.50", text(R.id.wsdetail_price));
		assertEquals("Seller: Lin", text(R.id.wsdetail_seller));
		assertEquals(3, getGallery(page).getCount());
		int[] tabs = { R.id.wsdetail_comments_tab, R.id.wsdetail_description, R.id.wsdetail_buyers };
		// Clicks the tabs in the order 1, 2, 0; child i of wsdetail_tabs pairs with tabs[i], and
		// after each click only the matching view is visible.
		for (int tab : new int[] { 1, 2, 0 }) {
			((ViewGroup) screen.findViewById(R.id.wsdetail_tabs)).getChildAt(tab).performClick();
			for (int i = 0; i < 3; i++)
				assertEquals(i == tab, screen.findViewById(tabs[i]).getVisibility() == View.VISIBLE);
		}
		assertEquals("A white porcelain cup for green tea.", text(R.id.wsdetail_description));
		// at the last picture the next move goes back
		getGallery(page).setSelection(2);
		until(() -> getGallery(page).getSelectedItemPosition() == 1);
		assertTrue(System.currentTimeMillis() - opened >= 5500);
	}

	@Test
	public void missingItemShowsTheServersMessage() throws Exception {
		// Without item 5 on the server, the server's message shows in a dialog and no screen
		// starts.
		server.data.getJSONObject("ShopItems").remove("5");
		clickEntry(phoneGap, "Tea cup");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("This item is no longer on sale.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(phoneGap).peekNextStartedActivity());
	}

	@Test
	public void specificationsPickTheSkuAndItsPriceAndStock() {
		WeShopDetailPageView page = openItem("T-shirt");
		openPanel(page, R.id.wsdetail_add_cart);
		MyBorderTextView[] colours = getFirstSpecButtons(page);
		MyBorderTextView[] sizes = getSecondSpecButtons(page);
		// Picking colour 1 disables size 0 and leaves size 2 enabled; the SKU stays -1 until both
		// a colour and a size are chosen.
		colours[1].performClick();
		assertFalse(sizes[0].isEnabled());
		assertTrue(sizes[2].isEnabled());
		assertEquals(-1, getSkuId(page));
		sizes[2].performClick();
		// Colour 1 with size 2 selects SKU 66, which brings its own price of ¥33.50 and stock of
		// 1.
		assertEquals(66, getSkuId(page));
		assertEquals("¥33.50", text(R.id.wsdetail_price));
		assertEquals("Chosen: 1 in stock", text(R.id.wsdetail_stock));
		// Clicking the chosen colour again clears it: the SKU returns to -1, the price to the
		// item's ¥30.00, and size 0 is enabled again.
		colours[1].performClick();
		assertEquals(-1, getSkuId(page));
		assertEquals("¥30.00", text(R.id.wsdetail_price));
		assertTrue(sizes[0].isEnabled());
	}

	@Test
	public void panelOpensFirstThenTheCartGetsItemSkuAndQuantityAndBuyingNeedsALogin() throws Exception {
		WeShopDetailPageView page = openItem("Tea cup");
		openPanel(page, R.id.wsdetail_buy);
		((ViewGroup) getQuantityPicker(page)).getChildAt(2).performClick();
		click(R.id.wsdetail_add_cart);
		toast("Added to the cart.");
		assertEquals("{\"ItemID\":5,\"SkuID\":-1,\"Num\":2}", server.data.getJSONObject("Carts").getJSONArray("").getJSONObject(0).toString());
		assertEquals("2", text(R.id.wsdetail_cart_count));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.wsdetail_cart_count).getVisibility());
		assertEquals(2, MyApplication.cartCount);
		// With stock 3 and 2 already in the cart, adding 2 more is refused, and the toast names
		// the 3 - 2 = 1 that still fits; the count stays 2 and the progress dialog is hidden
		// again.
		server.data.getJSONObject("ShopItems").getJSONObject("5").put("Stock", 3);
		click(R.id.wsdetail_add_cart);
		toast("Only 1 more can go in the cart.");
		assertEquals("2", text(R.id.wsdetail_cart_count));
		assertFalse(getProgressDialog(page).isShowing());

		// Buying while logged out opens nothing; after logIn the same click opens a screen or a
		// dialog.
		click(R.id.wsdetail_buy);
		idle();
		assertFalse(opened());
		logIn();
		click(R.id.wsdetail_buy);
		until(this::opened);
		// The arrow collapses the panel, which ends INVISIBLE.
		click(R.id.wsdetail_arrow);
		until(() -> isPanelCollapsed(page) && !isAnimating(page));
		assertEquals(View.INVISIBLE, getBuyPanel(page).getVisibility());
	}

	/** Buys what the open panel holds now, submits the order and pays it through the pay service: the payment. */
	private JSONObject buyNowAndPay() throws Exception {
		// The pay service is set to accept the payment.
		server.data.getJSONObject("PayService").put("Accepts", true);
		click(R.id.wsdetail_buy);
		BaseActivity confirm = next(screen, BaseActivity.class);
		// The confirmation screen's content goes into pages so that stop empties it too.
		pages.add(confirm.content);
		confirm.findViewById(R.id.order_submit_button).performClick();
		WeShopPayActivity pay = next(confirm, WeShopPayActivity.class);
		ListView types = (ListView) pay.findViewById(R.id.paylist_list);
		// Clicks the first pay type and waits for the pay screen to finish; the returned entry is
		// the server's PayOrders record keyed by the pay screen's tid.
		types.getAdapter().getView(0, null, types).performClick();
		until(pay::isFinishing);
		return server.data.getJSONObject("PayOrders").getJSONObject(String.valueOf(WeShopPayActivity.getTid(pay)));
	}

	@Test
	public void buyNowOfAChosenSpecOrOfAnItemWithoutSpecsPaysForThatOrder() throws Exception {
		logIn();
		WeShopDetailPageView shirt = openItem("T-shirt");
		openPanel(shirt, R.id.wsdetail_buy);
		getFirstSpecButtons(shirt)[1].performClick();
		getSecondSpecButtons(shirt)[2].performClick();
		JSONObject paid = buyNowAndPay();
		// SKU 66 is paid at 39.50, and that SKU's stock (index 5 of Skus) drops from the 1 shown
		// on the page to 0.
		assertEquals("39.50", paid.getString("Amount"));
		assertTrue(paid.getBoolean("Paid"));
		assertEquals(0, server.data.getJSONObject("ShopItems").getJSONObject("6").getJSONObject("Sku").getJSONArray("Skus").getJSONObject(5).getInt("Stock"));

		WeShopDetailPageView cup = openItem("Tea cup");
		// The cup has no specifications: the first buy click only opens the panel, and
		// buyNowAndPay's click then buys.
		click(R.id.wsdetail_buy);
		until(() -> !isPanelCollapsed(cup) && !isAnimating(cup));
		assertEquals("18.50", buyNowAndPay().getString("Amount"));
	}

	@Test
	public void favouriteGoesOnAndOffAsTheServerAnswers() throws Exception {
		openItem("Tea cup");
		click(R.id.wsdetail_favorite);
		// While logged out, one favourite request is sent; the sleep and idle let any late answer
		// arrive before the label is checked unchanged.
		until(() -> server.hits("/weshop/item/WsItemCollect.json") == 1);
		Thread.sleep(200);
		idle();
		assertEquals(screen.getString(R.string.collectItem), text(R.id.wsdetail_favorite));

		logIn();
		click(R.id.wsdetail_favorite);
		toast("Added to favourites.");
		assertEquals(screen.getString(R.string.removeFavorites), text(R.id.wsdetail_favorite));
		// Alice's favourites hold item 5 after adding it and are empty after removing it.
		assertEquals("[5]", server.data.getJSONObject("Favorites").getJSONArray("alice").toString());
		click(R.id.wsdetail_favorite);
		toast("Removed from favourites.");
		assertEquals(screen.getString(R.string.collectItem), text(R.id.wsdetail_favorite));
		assertEquals("[]", server.data.getJSONObject("Favorites").getJSONArray("alice").toString());
	}

	@Test
	public void commentsAnswerWithTheNickAndOnlyPositiveUsersOpenAProfile() throws Exception {
		logIn();
		WeShopDetailPageView page = openItem("Tea cup");
		// Two comments; Amy's row, at position 0, has no delete button.
		assertEquals(2, getCommentListView(page).getAdapter().getCount());
		View amy = row(page, 0);
		assertEquals("Amy", ((TextView) amy.findViewById(R.id.menu_item_title)).getText().toString());
		assertEquals(View.GONE, amy.findViewById(R.id.comment_delete).getVisibility());
		// Row 1's avatar opens nothing, while Amy's avatar opens a screen or a dialog.
		row(page, 1).findViewById(R.id.avatar).performClick();
		idle();
		assertFalse(opened());
		amy.findViewById(R.id.avatar).performClick();
		until(this::opened);

		amy.findViewById(R.id.comment_reply).performClick();
		// Reply fills in "@Amy:" with the cursor after it, at position 5, the prefix's length.
		assertEquals("@Amy:", text(R.id.wsdetail_comment_input));
		assertEquals(5, getCommentInput(page).getSelectionStart());
		getCommentInput(page).append(" thanks");
		click(R.id.wsdetail_comment_send);
		// The sent reply comes first in the list, the input is emptied, and the server's newest
		// comment carries ParentID 2.
		until(() -> getCommentListView(page).getAdapter().getCount() == 3);
		assertEquals("@Amy: thanks", comment(page, 0).content);
		assertEquals("", text(R.id.wsdetail_comment_input));
		assertEquals(2, server.data.getJSONObject("ShopItems").getJSONObject("5").getJSONArray("Comments").getJSONObject(0).getLong("ParentID"));
	}

	@Test
	public void ownCommentIsPostedToTheTopAndDeletedOrTheRefusalShown() throws Exception {
		logIn();
		WeShopDetailPageView page = openItem("T-shirt");
		// The T-shirt has no comments, so the empty view shows; sending an empty input shows a
		// dialog, which the positive button closes.
		assertEquals(View.VISIBLE, getEmptyView(page).getVisibility());
		click(R.id.wsdetail_comment_send);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Write something first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		getCommentInput(page).setText("Fits well");
		click(R.id.wsdetail_comment_send);
		ListView list = getCommentListView(page);
		until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 1);
		// The user's own comment is marked deletable.
		assertTrue(comment(page, 0).deletable);
		JSONArray comments = server.data.getJSONObject("ShopItems").getJSONObject("6").getJSONArray("Comments");
		JSONObject saved = comments.getJSONObject(0);
		// The comment is taken out of the server data but stays in the list, so the delete is
		// refused with a message and the list keeps one entry.
		comments.remove(0);
		// Waits for the list to lay out its one child, since the delete button is pressed on that
		// real child view.
		until(() -> list.getChildCount() == 1);
		list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
				.toString().equals("This comment no longer exists."));
		assertEquals(1, list.getAdapter().getCount());

		// With the comment back on the server, the delete succeeds: the list hides, the empty view
		// shows its text, and the server's array is empty.
		comments.put(saved);
		list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
		until(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, getEmptyView(page).getVisibility());
		assertEquals("No comments yet.", getEmptyTextView(page).getText().toString());
		assertEquals(0, comments.length());
	}

	@Test
	public void albumProfilesAndShopLinkOpenTheirPages() throws Exception {
		WeShopDetailPageView page = openItem("Tea cup");
		// Clicking picture 1 starts AlbumActivity with all three picture URLs, in order, under
		// "piclist".
		getGallery(page).performItemClick(null, 1, 1);
		Intent album = shadowOf(screen).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(Arrays.asList("/img/cup1.png?c=cc9966", "/img/cup2.png?c=99cc66", "/img/cup3.png?c=6699cc"),
				Arrays.asList(album.getStringArrayExtra("piclist")));
		// Logged out, the shop link opens nothing while the seller opens something; the intent and
		// dialog are then cleared so that the buyer click is checked on its own.
		click(R.id.wsdetail_shop_link);
		idle();
		assertFalse(opened());
		click(R.id.wsdetail_seller);
		until(this::opened);
		shadowOf(screen).getNextStartedActivity();
		ShadowAlertDialog.reset();
		click(R.id.wsdetail_buyer);
		until(this::opened);

		logIn();
		// Drains the buyer's intent; once logged in, the shop link opens a screen that shows the
		// shop's text.
		shadowOf(screen).getNextStartedActivity();
		click(R.id.wsdetail_shop_link);
		assertTrue(StartApp.screen(next(screen, BaseActivity.class)).contains("We sell books and music."));
	}

	/** The user's page that page opened last: its user's name and its entries' titles. */
	private String openedUser() {
		// Reads the HomePage extra of the next started screen and returns, for example, "Lin, Tea
		// house" for a user with one entry.
		unnamed.HomePageResult page = (unnamed.HomePageResult) next(screen, BaseActivity.class).getIntent().getSerializableExtra("HomePage");
		StringBuilder out = new StringBuilder(page.user.name);
		for (unnamed.PersonalCenterItem item : page.items)
			out.append(", ").append(item.title);
		return out.toString();
	}

	@Test
	public void sellerAndCommentWriterOpenTheirPagesAndTheShopNameItsShop() throws Exception {
		WeShopDetailPageView page = openItem("Tea cup");
		click(R.id.wsdetail_seller);
		assertEquals("Lin, Tea house", openedUser());
		row(page, 0).findViewById(R.id.avatar).performClick();
		assertEquals("Amy", openedUser());
		click(R.id.wsdetail_shop_name);
		assertTrue(StartApp.screen(next(screen, BaseActivity.class)).contains("T-shirt"));
	}

	@Test
	public void theOrdersLinkOpensTheOrdersAwaitingShipmentAndATouchLeavesThePopupTouchable() throws Exception {
		logIn();
		openItem("Tea cup");
		// The popup is made untouchable, and a down touch on the content makes it touchable again.
		screen.popupWindow.setTouchable(false);
		screen.content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(screen.popupWindow.isTouchable());
		click(R.id.wsdetail_orders);
		// The orders link asks for FilterType=3.
		assertEquals("FilterType=3", next(screen, BaseActivity.class).getIntent().getStringExtra("ActionParam"));
	}

	/** How many threads move a detail page's gallery. */
	private static int scrollers() {
		// Counts live threads whose stack contains AutoScrollRunnable, so tests compare counts
		// before and after.
		int count = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			count += Arrays.toString(stack).contains("AutoScrollRunnable") ? 1 : 0;
		return count;
	}

	@Test
	public void aClosedPageLeavesNoThreadBehind() {
		int scrollers = scrollers(), pools = poolThreads();
		clickEntry(phoneGap, "Tea cup");
		until(() -> shadowOf(phoneGap).peekNextStartedActivity() != null);
		// The screen is built through a controller so that the test can take it through pause,
		// stop and destroy.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(phoneGap).getNextStartedActivity()).setup();
		screen = controller.get();
		// Opening adds one gallery thread and sends one cart count request.
		until(() -> scrollers() == scrollers + 1 && server.hits("/weshop/order/WsShopCartListSimple.json") == 1);
		// the cart count and detail loads end with their pools' threads
		until(() -> poolThreads() <= pools);
		controller.pause().stop().destroy();
		// After destroy, the number of gallery threads returns to where it was.
		until(() -> scrollers() == scrollers);
	}

	@Test
	public void cartCountLoadsWhenThePageShowsTheCartOnly() throws Exception {
		// A cart with one entry of Num 4 shows 4 and sets MyApplication.cartCount to 4.
		server.data.getJSONObject("Carts").put("", new JSONArray("[{ItemID:6,SkuID:61,Num:4}]"));
		openItem("Tea cup");
		until(() -> "4".equals(text(R.id.wsdetail_cart_count)));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.wsdetail_cart_count).getVisibility());
		assertEquals(4, MyApplication.cartCount);

		// With ShowCart off for item 6, the cart box is GONE, and after a wait no further cart
		// count request has been sent.
		server.data.getJSONObject("ShopItems").getJSONObject("6").getJSONObject("Settings").put("ShowCart", false);
		int counts = server.hits("/weshop/order/WsShopCartListSimple.json");
		openItem("T-shirt");
		assertEquals(View.GONE, screen.findViewById(R.id.wsdetail_cart_box).getVisibility());
		Thread.sleep(200);
		idle();
		assertEquals(counts, server.hits("/weshop/order/WsShopCartListSimple.json"));
	}
}
