/*
 * Robolectric tests of module pages loaded from `/module/Module.json`. HTML pages go into the
 * page's web view, while image-and-text pages use its native body. Tests open a page, get the
 * `ModulePageView` through `page`, and drive the web view's client and download listener directly.
 * `reload` triggers a fresh load through the menu and waits on the server's hit count. Failure
 * tests change `server.data` before reloading to get a failed status or a failed load, then work
 * the dialogs that follow.
 */
package cn.zhui.client3232335;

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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3232335.view.ModulePageView;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest extends AppTestBase {

	/**
	 * The module page is the first child of the activity's `R.id.content` container.
	 */
	private static ModulePageView page(BaseActivity activity) {
		return (ModulePageView) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
	}

	/** Reloads the page through the menu's refresh entry and waits for the load to end. */
	private void reload(BaseActivity activity) {
		// The hit count before the reload lets the wait below tell a new request from an earlier
		// one.
		int loads = server.hits("/module/Module.json");
		activity.menuBar.show();
		// Advances the main looper 400 ms after showing the menu bar, before its grid item is
		// clicked.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
		((android.widget.GridView) activity.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		// Waits for both a new request and the page's loading flag to clear, so the test continues
		// only after the reload has finished.
		until(() -> server.hits("/module/Module.json") > loads && !ModulePageView.isLoading(page(activity)));
	}

	@Test
	public void htmlPageShowsInTheWebViewAndLoadsImagesWhenFinished() {
		BaseActivity news = open("News");
		WebView web = ModulePageView.getWebView(page(news));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, ModulePageView.getBody(page(news)).getVisibility());
		// The HTML is loaded as data with the server URL as base, so relative links resolve
		// against the server.
		assertEquals(server.url(), shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h1>News</h1>"));
		// Network images stay blocked until `onPageFinished`, which unblocks them.
		assertTrue(web.getSettings().getBlockNetworkImage());
		shadowOf(web).getWebViewClient().onPageFinished(web, server.url());
		assertFalse(web.getSettings().getBlockNetworkImage());
	}

	@Test
	public void imageAndTextPageShowsItsImageOnItsColourAndText() {
		BaseActivity about = open("About us");
		View body = ModulePageView.getBody(page(about));
		assertEquals(View.VISIBLE, body.getVisibility());
		assertEquals(View.GONE, ModulePageView.getWebView(page(about)).getVisibility());
		assertEquals("We sell books and music.", ModulePageView.getTextView(page(about)).getText().toString());
		android.widget.ImageView image = find(body, android.widget.ImageView.class);
		until(() -> image.getDrawable() instanceof BitmapDrawable);
		assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		// The body's background takes the page's colour.
		assertEquals(0xFFEEEEDD, ((android.graphics.drawable.ColorDrawable) body.getBackground()).getColor());
	}

	@Test
	public void pageLinksLoadOrOfferTheirGroupsActions() {
		BaseActivity news = open("News");
		WebView web = ModulePageView.getWebView(page(news));
		// A link on the server's host loads in place; `tel:` hands off to an `ACTION_VIEW` intent;
		// `actiongroup:1` opens a list of that group's actions.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/other.html"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(news).getNextStartedActivity().getAction());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
		AlertDialog group = dialogAfter(null);
		assertEquals("About us", shadowOf(group).getItems()[0]);
	}

	@Test
	public void failedStatusListsItsActionsThenAReloadWhileNoLoadRuns() throws Exception {
		BaseActivity about = open("About us");
		// Module 2 now answers with a failed status carrying one action, so the reload shows its
		// message as a list title.
		server.data.getJSONObject("Modules").put("2", new JSONObject("{StatusInfo:{Success:false,Message:'Moved',Actions:[{ActionType:1,Title:'News',ApiPath:'/module/Module.json',ActionParam:'ID=1'}]}}"));
		reload(about);
		AlertDialog list = dialogAfter(null);
		assertEquals("Moved", shadowOf(list).getTitle());
		// The list holds the status's action at index 0 and a reload entry at index 1.
		assertEquals(about.getString(R.string.reload), shadowOf(list).getItems()[1]);

		int loads = server.hits("/module/Module.json");
		// While the page reports a load in progress, the reload entry does nothing, so the hit
		// count stays put.
		ModulePageView.setLoading(page(about), true);
		shadowOf(list).clickOnItem(1);
		until(() -> true);
		assertEquals(loads, server.hits("/module/Module.json"));
		ModulePageView.setLoading(page(about), false);
		shadowOf(list).clickOnItem(1);
		until(() -> server.hits("/module/Module.json") > loads);

		// The reload brings the same failed status back; picking its action opens the News page in
		// a new activity.
		shadowOf(dialogAfter(list)).clickOnItem(0);
		assertTrue(shadowOf(ModulePageView.getWebView(page(next(about, BaseActivity.class)))).getLastLoadDataWithBaseURL().data.contains("News"));
	}

	@Test
	public void failedLoadOffersRetryAndQuit() throws Exception {
		BaseActivity about = open("About us");
		// Without module 2 the load fails and an error dialog offers retry (positive) and quit
		// (negative).
		server.data.getJSONObject("Modules").remove("2");
		reload(about);
		AlertDialog error = dialogAfter(null);
		int loads = server.hits("/module/Module.json");
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> server.hits("/module/Module.json") > loads);
		// Quit finishes the page's activity.
		dialogAfter(error).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartApp.idle();
		assertTrue(about.isFinishing());
	}

	@Test
	public void downloadAsksFirstThenHandsTheUrlOn() {
		BaseActivity news = open("News");
		WebView web = ModulePageView.getWebView(page(news));
		// A download first asks for confirmation; no activity starts until the positive button is
		// pressed.
		shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/files/news.pdf", "", "", "application/pdf", 10);
		AlertDialog ask = dialogAfter(null);
		assertEquals(news.getString(R.string.confirmdownload), shadowOf(ask).getMessage());
		assertTrue(shadowOf(news).peekNextStartedActivity() == null);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartApp.idle();
		Intent view = shadowOf(news).getNextStartedActivity();
		assertEquals(server.url() + "/files/news.pdf", view.getDataString());
	}
}
