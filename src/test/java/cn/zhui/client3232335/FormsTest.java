/*
 * Robolectric tests for the form screen and the embedded web view. Each test opens a screen
 * through its entry title, finds the widgets by walking the view tree, and drives them directly.
 * Tests edit server.data to change what the local server answers on later loads, and they use
 * server.hits to count the requests that were actually made. Dialogs are read through dialogAfter,
 * which is handed the previous dialog (or null for the first one).
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.zhui.client3232335.view.InnerWebView;
import unnamed.ActionItemLayout;
import unnamed.CheckRow;
import unnamed.HashUtil;
import unnamed.InputRowLayout;

@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppTestBase {

	/** The rows of the form that activity shows. */
	private static LinearLayout rows(BaseActivity activity) {
		// The form rows sit two levels below the content view, as the first child of its first
		// child. Any change to that nesting breaks every test that calls this.
		return (LinearLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
	}

	private static int imageWidth(ImageView image) {
		// Returns 0 when the view does not hold a BitmapDrawable. That way the until conditions
		// below can be checked repeatedly without a ClassCastException.
		return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
	}

	/** Loads the form again through the menu's refresh entry. */
	private static void refresh(BaseActivity activity) {
		activity.menuBar.show();
		// Advances the main looper by 400 ms so that work posted by show has run before the menu
		// grid is read.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		((android.widget.GridView) activity.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
	}

	@Test
	public void formShowsItsRowsAndCapsAnInputAt140Characters() {
		BaseActivity form = open("Feedback form");
		LinearLayout rows = rows(form);
		// The expected row order is: input at 0, check row at 1, image at 2, action item at 3.
		InputRowLayout input = (InputRowLayout) rows.getChildAt(0);
		assertEquals("Your message", input.input.getHint().toString());
		assertEquals("Send", input.sendButton.getText().toString());
		assertEquals("0/140", input.counter.getText().toString());
		assertEquals("Answer me by mail", ((CheckRow) rows.getChildAt(1)).checkBox.getText().toString());
		ActionItemLayout about = (ActionItemLayout) rows.getChildAt(3);
		assertEquals("About us", about.button.getText().toString());
		ImageView image = (ImageView) rows.getChildAt(2);
		// The image row must scale to the full screen width. The input icon must be 40 dp and the
		// action image 48 dp, both converted with HashUtil.dpToPx.
		int width = form.getResources().getDisplayMetrics().widthPixels;
		until(() -> imageWidth(image) == width && imageWidth(input.icon) == HashUtil.dpToPx(form, 40)
				&& imageWidth(about.image) == HashUtil.dpToPx(form, 48));

		// 139 characters is one below the cap, so the counter reads 139/140 and keeps its normal
		// color.
		input.input.append("x".repeat(139));
		assertEquals("139/140", input.counter.getText().toString());
		assertEquals(form.getResources().getColor(R.color.counter_text), input.counter.getCurrentTextColor());
		// Eleven more characters are typed, but only 'a' fits (139 + 1 = 140) and the other ten
		// are dropped. Reaching the cap turns the counter red.
		input.input.append("abcdefghijk");
		assertEquals("x".repeat(139) + "a", input.input.getText().toString());
		assertEquals("140/140", input.counter.getText().toString());
		assertEquals(Color.RED, input.counter.getCurrentTextColor());

		about.button.performClick();
		assertEquals("About us", ((android.widget.TextView) next(form, BaseActivity.class).findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void failedReloadOffersItsActionsAReloadAndClose() throws Exception {
		BaseActivity form = open("Feedback form");
		// Replaces the stored reply for form 1 with a failure that carries one action. Nothing
		// changes on screen until the next load, which refresh triggers.
		server.data.getJSONObject("ActionForms").put("1", new JSONObject(
				"{StatusInfo:{Success:false,Message:'Closed for now',Actions:[{ActionType:1,Title:'About us',ApiPath:'/module/Module.json',ActionParam:'ID=2'}]}}"));
		refresh(form);
		AlertDialog choices = dialogAfter(null);
		assertEquals("Closed for now", shadowOf(choices).getTitle());
		// The failure dialog lists the server's actions first, then reload, then close.
		assertArrayEquals(new CharSequence[] { "About us", form.getString(R.string.reload), form.getString(R.string.close) }, shadowOf(choices).getItems());
		// Clicking reload must make exactly one more request. Because the reply still fails, a
		// fresh dialog appears.
		int loads = server.hits("/action/ActionForm.json");
		shadowOf(choices).clickOnItem(1);
		AlertDialog again = dialogAfter(choices);
		assertEquals(loads + 1, server.hits("/action/ActionForm.json"));
		// Running an action opens its screen but leaves the form open.
		shadowOf(again).clickOnItem(0);
		assertEquals("About us", ((android.widget.TextView) next(form, BaseActivity.class).findViewById(R.id.title_text)).getText().toString());
		assertFalse(form.isFinishing());

		// without a reload the entry after the actions closes the screen
		server.data.getJSONObject("ActionForms").getJSONObject("1").getJSONObject("StatusInfo").put("NoRetry", true);
		refresh(form);
		AlertDialog noRetry = dialogAfter(again);
		assertArrayEquals(new CharSequence[] { "About us", form.getString(R.string.close) }, shadowOf(noRetry).getItems());
		shadowOf(noRetry).clickOnItem(1);
		assertTrue(form.isFinishing());
		// The total is two extra loads: the reload at index 1 and the second refresh.
		assertEquals(loads + 2, server.hits("/action/ActionForm.json"));
	}

	@Test
	public void imageOpensInTheImageDialogWithItsSource() {
		BaseActivity form = open("Feedback form");
		// Clicking the image row opens the image dialog, and the row's source id, 7, is passed
		// along as an extra.
		rows(form).getChildAt(2).performClick();
		ImageViewDialogActivity dialog = next(form, ImageViewDialogActivity.class);
		assertEquals("7", dialog.getIntent().getStringExtra("SourceID"));
	}

	@Test
	public void sendPostsTheFormsValuesAndARefusalShowsTheServersMessage() throws Exception {
		BaseActivity form = open("Feedback form");
		InputRowLayout input = (InputRowLayout) rows(form).getChildAt(0);
		// A message made only of spaces is refused with a dialog before anything is sent.
		input.input.setText("   ");
		input.sendButton.performClick();
		assertEquals("Enter a message.", shadowOf(dialogAfter(null)).getMessage());

		input.input.setText("Fine books & music");
		((CheckRow) rows(form).getChildAt(1)).checkBox.setChecked(true);
		input.sendButton.performClick();
		// A successful send opens a new screen whose rows echo the message and show the reply
		// text.
		BaseActivity sent = next(form, BaseActivity.class);
		assertEquals("Fine books & music", ((ActionItemLayout) rows(sent).getChildAt(0)).button.getText().toString());
		assertEquals("Thank you for the books.", ((ActionItemLayout) rows(sent).getChildAt(1)).button.getText().toString());
		// The server stores what was posted under form 2's Lists. SourceID comes from the form
		// data, and Reply is true because the box was checked.
		JSONObject post = server.data.getJSONObject("ActionForms").getJSONObject("2").getJSONArray("Lists").getJSONObject(0);
		assertEquals("7", post.getString("SourceID"));
		assertTrue(post.getBoolean("Reply"));
	}

	private InnerWebView openWeb() {
		BaseActivity notes = open("Shop notes");
		// The "Shop notes" entry puts the InnerWebView as the first child of the content view.
		return (InnerWebView) ((ViewGroup) notes.findViewById(R.id.content)).getChildAt(0);
	}

	/** Releases back while the page has the keys; true if the page took it. */
	private static boolean back(InnerWebView view) {
		// Sends only the ACTION_UP event of the back key and returns whatever dispatchKeyEvent
		// answers.
		return view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void innerWebViewGoesBackRunsAppLinksAndAsksOrTellsInDialogs() {
		InnerWebView view = openWeb();
		WebView web = view.webView;
		String notes = server.url() + "/html/Page.html?ID=3";
		String shop = server.url() + "/html/Page.html?ID=2";
		assertEquals(notes, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The shadow WebView does not load real pages, so history updates are fed to the client by
		// hand.
		client.doUpdateVisitedHistory(web, notes, false);
		// Returning false for a plain http link lets the WebView load it itself. Back then takes
		// the page to the previous entry, notes.
		assertFalse(client.shouldOverrideUrlLoading(web, shop));
		client.doUpdateVisitedHistory(web, shop, false);
		assertTrue(back(view));
		assertEquals(notes, shadowOf(web).getLastLoadedUrl());

		// A link with the actiongroup: scheme is taken by the app and shows a dialog of actions.
		// Item 0 opens About us.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		AlertDialog group = dialogAfter(null);
		shadowOf(group).clickOnItem(0);
		assertEquals("About us", ((android.widget.TextView) next(view.context, BaseActivity.class).findViewById(R.id.title_text)).getText().toString());

		JsResult result = new JsResult(null);
		// onJsAlert returns true, which means the app handles the alert. It shows the message in
		// its own dialog and cancels the JsResult.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, notes, "Thank you for reading.", result));
		AlertDialog alert = dialogAfter(group);
		assertEquals("Thank you for reading.", shadowOf(alert).getMessage());
		assertTrue(shadowOf(result).wasCancelled());

		shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/files/notes.pdf", "", "", "application/pdf", 10);
		AlertDialog ask = dialogAfter(alert);
		assertEquals(view.context.getString(R.string.DownloadFile_ConfirmMessage_Download), shadowOf(ask).getMessage());
		// The download asks for confirmation first, so no activity may start until the positive
		// button is clicked.
		assertNull(shadowOf(view.context).peekNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent download = shadowOf(view.context).getNextStartedActivity();
		assertEquals(server.url() + "/files/notes.pdf", download.getDataString());

		// A load error shows its description as the dialog message.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", notes);
		assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(dialogAfter(ask)).getMessage());
	}

	@Test
	public void aFinishedPageFillsTheProgressBarInStepsThenHidesIt() {
		InnerWebView view = openWeb();
		// The progress bar is looked up in the hosting screen, not inside the web view.
		android.widget.ProgressBar bar = (android.widget.ProgressBar) view.context.findViewById(R.id.progress);
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, server.url() + "/html/Page.html?ID=3");
		int most = 0;
		// Runs one main-looper task at a time and records the highest progress seen. The loop
		// stops when the bar hides or after 20 s of real time, so it cannot spin forever.
		for (long end = System.currentTimeMillis() + 20000; bar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end;) {
			shadowOf(android.os.Looper.getMainLooper()).runOneTask();
			most = Math.max(most, bar.getProgress());
		}
		assertEquals(View.GONE, bar.getVisibility());
		// A highest value of exactly 100 shows that the bar was filled completely before it was
		// hidden.
		assertEquals(100, most);
	}

	@Test
	public void ownJumpPagesStayOutOfTheHistoryAndBackAtTheFirstPageIsLeftToTheScreen() {
		InnerWebView view = openWeb();
		WebView web = view.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		String notes = server.url() + "/html/Page.html?ID=3";
		client.doUpdateVisitedHistory(web, notes, false);
		// A Jump.aspx page on the app's own server is not recorded. The same path on another host
		// is recorded, so three updates leave two entries.
		client.doUpdateVisitedHistory(web, server.url() + "/Jump.aspx?ID=2", false);
		client.doUpdateVisitedHistory(web, "http://other.example/Jump.aspx?ID=2", false);
		assertEquals(2, view.historyback.size());
		assertTrue(back(view));
		// After back, revisiting notes leaves one entry. Back at a single entry returns false,
		// which leaves the key to the screen, and the page stays on notes.
		client.doUpdateVisitedHistory(web, notes, false);
		assertEquals(1, view.historyback.size());
		assertFalse(back(view));
		assertEquals(notes, shadowOf(web).getLastLoadedUrl());
	}
}
