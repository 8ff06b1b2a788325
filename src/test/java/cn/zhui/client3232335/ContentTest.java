/*
 * Tests for screens that show loaded HTML: the content page with back, forward and refresh, its
 * options menu settings kept in the "htmlshow" preferences, failed-status dialogs with or without
 * retry, the detail and commodity pages, and a view placed inside the current screen. The helpers
 * read the first child of the content area, the last HTML loaded into a WebView, and the number of
 * Content.json requests. Tests compare that count before and after an action to wait for exactly
 * one reload.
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

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import cn.zhui.client3232335.view.ContentShowView;
import cn.zhui.client3232335.view.PersonDetailPageView;
import cn.zhui.client3232335.view.WeiboDetailPageView;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppTestBase {

	/**
	 * Each of these screens is expected to show its page as the content area's first child.
	 */
	private static View shown(BaseActivity activity) {
		return ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
	}

	private static String html(WebView web) {
		// Before any load the shadow returns null and this dereference fails, so callers that may
		// run early wait for a load first.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private int loads() {
		return server.hits("/content/Content.json");
	}

	@Test
	public void contentPageWalksItsHistory() {
		BaseActivity story = open("Story");
		ContentShowView view = (ContentShowView) shown(story);
		assertTrue(html(view.webView).contains("Today's story."));
		assertEquals("Today", ((TextView) story.findViewById(R.id.title_text)).getText());
		// Returning true means the view handles the SourceID link itself and loads that story
		// instead of letting the WebView follow it.
		assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, server.url() + "/?SourceID=11"));
		until(() -> html(view.webView).contains("The next story."));
		story.findViewById(R.id.content_back).performClick();
		until(() -> html(view.webView).contains("Today's story."));
		story.findViewById(R.id.content_forward).performClick();
		until(() -> html(view.webView).contains("The next story."));
		int before = loads();
		story.findViewById(R.id.content_refresh).performClick();
		// Waiting both for the extra request and for loading to clear keeps the next history step
		// from starting during a load.
		until(() -> loads() == before + 1 && !view.loading);
		// One back still reaches today's story after the refresh, and a second back finishes the
		// screen, so the refresh added no history entry.
		story.findViewById(R.id.content_back).performClick();
		until(() -> html(view.webView).contains("Today's story."));
		assertFalse(story.isFinishing());
		// Back with no earlier page finishes the activity.
		story.findViewById(R.id.content_back).performClick();
		assertTrue(story.isFinishing());
	}

	@Test
	public void menuSettingsAreStoredAndReloadFromPageOne() {
		BaseActivity story = open("Story");
		ContentShowView view = (ContentShowView) shown(story);
		SharedPreferences settings = story.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		RoboMenu menu = new RoboMenu(story);
		assertTrue(story.onCreateOptionsMenu(menu));

		((RoboMenuItem) menu.getItem(0)).click();
		// With null as the previous dialog, the first non-progress alert is taken: the text-size
		// chooser.
		AlertDialog sizes = dialogAfter(null);
		// Item 2 stores TextAppearance_Large as txtSize and restyles the page with
		// font-size:large.
		shadowOf(sizes).clickOnItem(2);
		assertEquals(android.R.style.TextAppearance_Large, settings.getInt("txtSize", 0));
		until(() -> html(view.webView).contains("font-size:large"));
		for (int item = 1; item <= 3; item++) {
			int before = loads();
			// CurrentPage is set to 2 before each menu item, so the check below shows that every
			// setting change reloads from page 1 with one request.
			view.CurrentPage = 2;
			((RoboMenuItem) menu.getItem(item)).click();
			until(() -> loads() == before + 1 && !view.loading);
			assertEquals(1, view.CurrentPage);
		}
		// After items 1 to 3: NightMode is true, ShowImg is 0 and NoOptimize is 1. The page then
		// has a black background and hidden images.
		assertTrue(settings.getBoolean("NightMode", false));
		assertEquals(0, settings.getInt("ShowImg", 1));
		assertEquals(1, settings.getInt("NoOptimize", 0));
		assertTrue(html(view.webView).contains("background:#000000") && html(view.webView).contains("img{display:none}"));

		((RoboMenuItem) menu.getItem(4)).click();
		// Item 4 starts an activity whose data is the page's web URL.
		assertEquals(server.url() + "/web/today.html", shadowOf(story).getNextStartedActivity().getDataString());
		// Share starts ShareActivity with the page title, Today, and the ActionItem of the entry
		// that opened the screen, whose title is Story.
		story.findViewById(R.id.content_share).performClick();
		Intent share = shadowOf(story).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Today", share.getStringExtra("Title"));
		assertEquals("Story", ((unnamed.ActionItem) share.getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void failedLoadOffersTheStatusActionsAndRetryWhereAllowed() throws Exception {
		// Removed story fails on its first load; its dialog takes the status message as the title
		// and offers the status actions.
		clickEntry(phoneGap, "Removed story");
		AlertDialog removed = dialogAfter(null);
		assertEquals("This story was removed.", shadowOf(removed).getTitle());
		assertEquals("Story", shadowOf(removed).getItems()[0]);

		BaseActivity story = open("Story");
		ContentShowView view = (ContentShowView) shown(story);
		// A failed status without NoRetry offers retry as item 0, before any actions, and here
		// there are none.
		server.data.getJSONObject("Contents").put("10", new JSONObject("{StatusInfo:{Success:false,Message:'Gone',Actions:[]}}"));
		story.findViewById(R.id.content_refresh).performClick();
		AlertDialog gone = dialogAfter(removed);
		assertEquals(story.getString(R.string.retry), shadowOf(gone).getItems()[0]);
		// NoRetry is set before retry is clicked, so the retried load, exactly one more request,
		// fails again and this time offers no items.
		server.data.getJSONObject("Contents").put("10", new JSONObject("{StatusInfo:{Success:false,Message:'Gone',NoRetry:true,Actions:[]}}"));
		int before = loads();
		shadowOf(gone).clickOnItem(0);
		AlertDialog noRetry = dialogAfter(gone);
		assertEquals(before + 1, loads());
		assertEquals(0, shadowOf(noRetry).getItems().length);
	}

	@Test
	public void detailPagesLoadRetryAndOfferCloseOnFailure() throws Exception {
		BaseActivity post = open("Post");
		WeiboDetailPageView weibo = (WeiboDetailPageView) shown(post);
		// Waiting for the first load keeps html from reading a null load.
		until(() -> shadowOf((WebView) weibo.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
		assertTrue(html((WebView) weibo.getChildAt(0)).contains("A short post."));
		server.data.getJSONObject("Contents").getJSONObject("20").put("Html", "<p>Edited post.</p>");
		int before = loads();
		post.menuBar.show();
		// Idling 400 ms lets the menu's show animation finish before its refresh entry at position
		// 2 is clicked.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
		((android.widget.GridView) post.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		until(() -> html((WebView) weibo.getChildAt(0)).contains("Edited post."));
		assertEquals(before + 1, loads());

		BaseActivity person = open("Person");
		PersonDetailPageView personView = (PersonDetailPageView) shown(person);
		until(() -> html((WebView) personView.getChildAt(0)).contains("About a person."));
		// Removing person 30 makes the reload started by startLoading fail; the error dialog's
		// negative button then finishes the screen.
		server.data.getJSONObject("Contents").remove("30");
		PersonDetailPageView.startLoading(personView, person);
		AlertDialog error = dialogAfter(null);
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(person.isFinishing());

		// The title is changed before the screen opens, so the first load shows it both in the
		// page and in the title bar.
		server.data.getJSONObject("Contents").getJSONObject("40").put("Title", "A book");
		BaseActivity commodity = open("Commodity");
		WebView page = (WebView) ((ViewGroup) shown(commodity)).getChildAt(0);
		until(() -> html(page).contains("A book"));
		assertEquals("A book", ((TextView) commodity.findViewById(R.id.title_text)).getText().toString());
		// New HTML is put on the server, then the menu's refresh entry reloads the commodity page.
		server.data.getJSONObject("Contents").getJSONObject("40").put("Html", "<p>Sold out.</p>");
		commodity.menuBar.show();
		org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
		((android.widget.GridView) commodity.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		until(() -> html(page).contains("Sold out."));
	}

	@Test
	public void negativeModePutsTheViewInTheCurrentScreen() {
		// The second tab shows a person detail view inside the tab screen without starting an
		// activity.
		BaseActivity tabs = open("Story and person");
		until(() -> shown(tabs) instanceof ContentShowView);
		((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
		until(() -> shown(tabs) instanceof PersonDetailPageView);
		assertNull(shadowOf(tabs).peekNextStartedActivity());
	}
}
