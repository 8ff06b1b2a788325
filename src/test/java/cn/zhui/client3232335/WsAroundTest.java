/*
 * Robolectric tests for the shops-around list and shop detail screens, run against the test server
 * that AppTestBase provides. Each test starts with openAround, which stores the opened activity in
 * screen. names then waits until the list endpoint has been hit a given number of times, so every
 * call must pass the number of fetches the test has caused so far. pickCity drives the city popup.
 * openShop taps a row and moves screen to the detail activity, so text reads that screen from then
 * on. Some tests edit server.data or stop the server so that later requests are refused or fail.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3232335.view.WeShopAroundDetailView;
import cn.zhui.client3232335.view.WeShopAroundView;

@RunWith(RobolectricTestRunner.class)
public class WsAroundTest extends AppTestBase {
	/**
	 * Endpoint path of the list fetch; its hit count is how the tests tell one page request from
	 * the next.
	 */
	private static final String LIST = "/weshop/shoploc/wsloclist.json";
	/**
	 * Activity being inspected; openShop replaces it with the detail screen, and text always reads
	 * from whichever activity is stored here.
	 */
	private BaseActivity screen;

	/** Opens the shops around from the main view and waits for its first page. */
	private WeShopAroundView openAround() {
		screen = open("Shops around");
		// The around view is the first child of the activity's content container.
		WeShopAroundView view = (WeShopAroundView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
		// Returns only once the view has an adapter, so helpers that read its list do not see
		// null.
		until(() -> WeShopAroundView.getAdapter(view) != null);
		return view;
	}

	/** Waits for fetch number hits, then gives the names of the shops shown. */
	private String names(WeShopAroundView view, int hits) {
		// Both conditions are needed: the hit count alone could be met before the response is
		// applied, and isLoading alone could be false before the fetch has started.
		until(() -> server.hits(LIST) == hits && !WeShopAroundView.isLoading(view));
		StringBuilder names = new StringBuilder();
		ListView list = WeShopAroundView.getListView(view);
		// Rows are built fresh with no recycled view. A row whose address is empty still adds its
		// comma, which is why some expected strings end in a comma.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.append(i > 0 ? "," : "").append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.around_shop_address)).getText());
		return names.toString();
	}

	/**
	 * Clicks the city label to open the popup, then clicks the given position in the popup's list.
	 */
	private void pickCity(WeShopAroundView view, int position) {
		WeShopAroundView.getCityView(view).performClick();
		ListView cities = (ListView) WeShopAroundView.getCityPopup().getContentView();
		// No row view is passed; the position doubles as the id.
		cities.performItemClick(null, position, position);
	}

	/** Taps shop position of the list and gives the detail screen that opens. */
	private WeShopAroundDetailView openShop(WeShopAroundView view, int position) {
		ListView list = WeShopAroundView.getListView(view);
		// The tap starts a new activity; next waits for it, and it becomes screen.
		list.performItemClick(null, position, position);
		screen = next(screen, BaseActivity.class);
		return (WeShopAroundDetailView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void shopsComeTenAPageAndTheNextPageOnScrollingToTheEnd() throws Exception {
		// Expected rows 0 and 1 are a discounted shop and a plain one, which the badge checks
		// below depend on.
		WeShopAroundView view = openAround();
		assertEquals("Tea house 1,Tea house 2,Tea house 3,Tea house 4,Tea house 5,Tea house 6,Tea house 7,Tea house 8,Tea house 9,Tea house 10",
				names(view, 1));
		assertEquals("Shops around", text(R.id.title_text));
		ListView list = WeShopAroundView.getListView(view);
		View discounted = list.getAdapter().getView(0, null, list), plain = list.getAdapter().getView(1, null, list);
		assertEquals("折", ((TextView) discounted.findViewById(R.id.around_shop_badge)).getText().toString());
		assertEquals(View.INVISIBLE, plain.findViewById(R.id.around_shop_badge).getVisibility());
		assertEquals("营业时间: 9:00-21:00", ((TextView) plain.findViewById(R.id.around_shop_hours)).getText().toString());
		// a row without the badge, recycled for a discounted shop, shows it again
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, plain, list).findViewById(R.id.around_shop_badge).getVisibility());

		// First visible 4 plus 6 visible equals the 10 items, so the end of the list is on screen
		// and the next page is asked for.
		WeShopAroundView.getScrollListener(view).onScroll(list, 4, 6, 10);
		// the next page joins the shops on the main thread, not on the fetch's own
		long end = System.currentTimeMillis() + 20000;
		// Waits until the second fetch has been made and the main looper has a task pending, which
		// is the page waiting to be joined; fails after 20 seconds.
		while (server.hits(LIST) < 2 || shadowOf(Looper.getMainLooper()).isIdle()) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		// Gives the fetch thread time to touch the shop list if it were going to, before the
		// looper is run.
		Thread.sleep(200);
		// The looper has not been run yet, so the list still holds only the first page's ten
		// shops.
		assertEquals(10, WeShopAroundView.getShops(view).size());
		assertTrue(names(view, 2).endsWith("Tea house 12,Noodle bar,"));
		// the last page is shown: scrolling to the end asks for nothing more
		WeShopAroundView.getScrollListener(view).onScroll(list, 8, 6, 14);
		// Runs pending tasks so that any fetch would have been counted before the check.
		idle();
		assertEquals(2, server.hits(LIST));
	}

	@Test
	public void searchingOrPickingACityStartsAgainFromPageOneAndAnEmptyBoxResetsTheSearch() {
		WeShopAroundView view = openAround();
		names(view, 1);
		TextView box = WeShopAroundView.getSearchEdit(view);
		box.setText("house 1");
		// A search restarts at page one; only shops whose names contain the text come back, fetch
		// number 2.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("Tea house 1,Tea house 10,Tea house 11,Tea house 12", names(view, 2));
		box.setText("noodle");
		// an action other than search, next, go or done searches nothing
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		// Lets a fetch, if one were started, reach the server before the count is checked.
		idle();
		assertEquals(2, server.hits(LIST));
		// DONE is one of the actions that search, giving fetch number 3.
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Noodle bar", names(view, 3));

		// Clearing the box with no editor action is enough to reset the search and fetch page one
		// again.
		box.setText("");
		assertTrue(names(view, 4).startsWith("Tea house 1,Tea house 2,"));
		assertEquals(10, WeShopAroundView.getListView(view).getAdapter().getCount());

		// Picking a city restarts at page one; the label takes the city's name and the popup
		// closes.
		pickCity(view, 1);
		assertEquals("Noodle bar,", names(view, 5));
		assertEquals("Beijing", WeShopAroundView.getCityView(view).getText().toString());
		assertFalse(WeShopAroundView.getCityPopup().isShowing());
	}

	@Test
	public void aCityThatTheServerRefusesShowsItsMessage() throws Exception {
		WeShopAroundView view = openAround();
		names(view, 1);
		JSONArray cities = server.data.getJSONArray("AroundCities");
		// Edited under the lock on server.data so the change does not interleave with server code
		// that locks the same object.
		synchronized (server.data) {
			// With entry 1 gone from the server's cities, picking position 1 is refused with the
			// server's message.
			cities.remove(1);
		}
		pickCity(view, 1);
		AlertDialog refused = dialogAfter(null);
		assertEquals("No such city.", shadowOf(refused).getMessage());
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(refused.isShowing());
		// Loading is cleared after the refusal, so the list can be fetched again.
		assertFalse(WeShopAroundView.isLoading(view));
		// a fetch that can't reach the server is told, and scrolling may ask again
		server.stop();
		pickCity(view, 0);
		// dialogAfter is given the refusal dialog so the connection message is read from a dialog
		// shown after it.
		assertEquals(screen.getString(R.string.bad_connection), shadowOf(dialogAfter(refused)).getMessage());
		assertFalse(WeShopAroundView.isLoading(view));
	}

	@Test
	public void aShopShowsItsDetailDialsWithoutCallingAndItsPageAlertsAsksBeforeDownloadingAndShowsErrors() {
		WeShopAroundView view = openAround();
		names(view, 1);
		WeShopAroundDetailView detail = openShop(view, 0);
		assertEquals("Tea house 1", text(R.id.title_text));
		assertEquals("Tea house 1", text(R.id.around_detail_name));
		assertEquals("营业时间: 9:00-21:00", text(R.id.around_detail_hours));
		assertEquals("100 m", text(R.id.around_detail_distance));
		assertEquals("1 Nanjing Road", text(R.id.around_detail_address));
		assertEquals("021-55550001", text(R.id.around_detail_phone));
		assertEquals("10% off", text(R.id.around_detail_discount));
		assertEquals("折", text(R.id.around_detail_badge));
		WebView web = WeShopAroundDetailView.getWebView(detail);
		// The web view loads the shop's page with the shop's id as LocID.
		assertEquals(server.url() + "/weshop/shoploc/WsLocPage.html?LocID=1", shadowOf(web).getLastLoadedUrl());

		// Dialing starts an ACTION_DIAL intent with a tel: URI, which opens the dialer without
		// placing the call.
		screen.findViewById(R.id.around_detail_dial).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-55550001", dial.getDataString());

		JsResult result = new JsResult(null);
		// The alert is handled by the app: it returns true, shows the message in its own dialog
		// and cancels the page's JsResult.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Welcome in.", result));
		AlertDialog alert = dialogAfter(null);
		assertEquals("Welcome in.", shadowOf(alert).getMessage());
		assertTrue(shadowOf(result).wasCancelled());

		String file = server.url() + "/files/menu.pdf";
		// A download only asks for confirmation; no activity starts until the positive button is
		// clicked.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
		AlertDialog ask = dialogAfter(alert);
		assertEquals(screen.getString(R.string.confirmdownload), shadowOf(ask).getMessage());
		assertNull(shadowOf(screen).peekNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(file, shadowOf(screen).getNextStartedActivity().getDataString());

		// A page error is shown as a toast carrying the error description.
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", file);
		until(() -> "Page error: net::ERR_NAME_NOT_RESOLVED".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void emptyFieldsShowTheirFallbacksAndAnEmptyPhoneDialsNothing() {
		WeShopAroundView view = openAround();
		names(view, 1);
		pickCity(view, 1);
		// Waits for the city fetch, number 2, before tapping the second shop, whose fields are
		// empty.
		names(view, 2);
		openShop(view, 1);
		assertEquals(screen.getString(R.string.shopdetail), text(R.id.title_text));
		assertEquals("营业时间: 暂无", text(R.id.around_detail_hours));
		assertEquals(screen.getString(R.string.shopnophone), text(R.id.around_detail_phone));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.around_detail_badge).getVisibility());
		screen.findViewById(R.id.around_detail_dial).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void anUnknownShopShowsTheNotFoundMessage() throws Exception {
		WeShopAroundView view = openAround();
		names(view, 1);
		synchronized (server.data) {
			// The first shop is still in the loaded list but gone from the server, so the detail
			// lookup fails.
			server.data.getJSONArray("AroundShops").remove(0);
		}
		WeShopAroundView.getListView(view).performItemClick(null, 0, 0);
		AlertDialog missing = dialogAfter(null);
		assertEquals(screen.getString(R.string.general_not_found), shadowOf(missing).getMessage());
		assertNull(shadowOf(screen).peekNextStartedActivity());
	}
}
