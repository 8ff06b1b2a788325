/*
 * Robolectric tests for the web-mode screen. It loads a page in a WebView with floating back and
 * menu buttons, a hidden toolbar and a float icon. Each test opens the screen from the start
 * screen's "Web mode" entry and waits until the WebView exists. The tests then drive touches,
 * buttons, chrome-client callbacks and the page's script interface. System.exit is intercepted so
 * that an exit can be observed without stopping the test run.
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

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest extends AppTestBase {
	/**
	 * An action in the server's JSON form that opens the About us module; passed to openAction.
	 */
	private static final String ABOUT_US = "{ActionType:1,Title:'About us',ApiPath:'/module/Module.json',ActionParam:'ID=2'}";

	private HtmlModeActivity open() {
		clickEntry(phoneGap, "Web mode");
		HtmlModeActivity html = next(phoneGap, HtmlModeActivity.class);
		until(() -> html.webView != null);
		return html;
	}

	private static void touch(View view, int action, float y) {
		// Builds an event at x 1 and the given y, with down time and event time both 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
	}

	private static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_UP, 10);
	}

	/** Runs action; true if it called System.exit, which is stopped. */
	private static boolean exits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// Allows every permission check except exit, which throws. The previous security manager
		// is restored in finally, whatever the action does.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void opensItsUrlWithFloatingButtonsToolbarAndIcon() {
		HtmlModeActivity html = open();
		WebView web = html.webView;
		assertEquals(server.url() + "/html/Page.html?ID=1", shadowOf(web).getLastLoadedUrl());
		// The page loads mode 1's URL with JavaScript enabled.
		assertTrue(web.getSettings().getJavaScriptEnabled());
		View back = HtmlModeActivity.getFloatingBackButton(html);
		View menu = HtmlModeActivity.getFloatingMenuButton(html);
		View toolbar = HtmlModeActivity.getToolbar(html);
		assertEquals(View.GONE, toolbar.getVisibility());

		// A tap on the floating menu button shows the toolbar and hides both floating buttons.
		tap(menu);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
		// Two history entries are pushed so that back, forward and reload each reach the WebView
		// exactly once.
		shadowOf(web).pushEntryToHistory(server.url() + "/html/Page.html?ID=1");
		shadowOf(web).pushEntryToHistory(server.url() + "/html/Page.html?ID=2");
		HtmlModeActivity.getBackButton(html).performClick();
		HtmlModeActivity.getForwardButton(html).performClick();
		HtmlModeActivity.getRefreshButton(html).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		assertEquals(1, shadowOf(web).getReloadInvocations());
		// Touching the page hides the toolbar again and brings the floating buttons back.
		touch(web, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());

		View icon = HtmlModeActivity.getFloatIcon(html);
		until(() -> HtmlModeActivity.isIconLoaded(html));
		// The icon is scaled to 60% of the display width. For example, 480 px gives 480 * 60 / 100
		// = 288.
		int width = html.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
		assertEquals(width, ((BitmapDrawable) ((android.widget.ImageView) icon).getDrawable()).getBitmap().getWidth());
		// Clicking the icon hides it and opens the About us screen.
		icon.performClick();
		assertEquals(View.GONE, icon.getVisibility());
		BaseActivity about = next(html, BaseActivity.class);
		assertEquals("About us", ((android.widget.TextView) about.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void backAtTheFirstPageAsksToExitThenExitsOrStays() {
		HtmlModeActivity html = open();
		// A stored login string lets the test check below that leaving the app clears it.
		html.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "s1").commit();
		tap(HtmlModeActivity.getFloatingMenuButton(html));
		// Back with no page history asks for confirmation before exiting.
		HtmlModeActivity.getBackButton(html).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(html.getString(R.string.confirm_exit), shadowOf(ask).getMessage());
		// The negative button neither exits nor finishes the screen, and it closes the dialog.
		assertFalse(exits(() -> {
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
		}));
		assertFalse(ask.isShowing() || html.isFinishing());

		touch(html.webView, MotionEvent.ACTION_DOWN, 100);
		// The floating back button asks the same question. The positive button calls System.exit,
		// sets RESULT_OK and clears the stored login.
		tap(HtmlModeActivity.getFloatingBackButton(html));
		AlertDialog floating = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(html.getString(R.string.confirm_exit), shadowOf(floating).getMessage());
		assertTrue(exits(() -> {
			floating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}));
		assertEquals(Activity.RESULT_OK, shadowOf(html).getResultCode());
		assertEquals("", html.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
	}

	/**
	 * Receives the value passed to the file chooser callback. choose presets it to Uri.EMPTY, so a
	 * null here proves the callback was given null.
	 */
	private static Uri[] picked;

	private static void choose(WebView web) {
		picked = new Uri[] { Uri.EMPTY };
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked = value, new WebChromeClient.FileChooserParams() {
			public int getMode() {
				return MODE_OPEN;
			}

			public String[] getAcceptTypes() {
				return new String[] { "image/*" };
			}

			public boolean isCaptureEnabled() {
				return false;
			}

			public CharSequence getTitle() {
				return null;
			}

			public String getFilenameHint() {
				return null;
			}

			public Intent createIntent() {
				return null;
			}
		});
	}

	@Test
	public void fileChooserOpensThePickerAndHandsThePickedFileToThePage() {
		HtmlModeActivity html = open();
		choose(html.webView);
		ShadowActivity.IntentForResult chooser = shadowOf(html).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		Uri file = Uri.parse("content://files/photo.png");
		// A RESULT_OK result with data hands that URI to the page's callback.
		shadowOf(html).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked[0]);
	}

	@Test
	public void cancelledPickGivesThePageNothingAndTheNextPickStillOpens() {
		HtmlModeActivity html = open();
		choose(html.webView);
		// A cancelled pick gives the callback null. A second pick still starts the picker with the
		// same request code.
		shadowOf(html).receiveResult(shadowOf(html).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(picked);
		choose(html.webView);
		assertEquals(1, shadowOf(html).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void pageScriptCallsReachTheApp() throws Exception {
		HtmlModeActivity html = open();
		// Both methods must carry the JavascriptInterface annotation, because on API 17 and later
		// the WebView exposes only annotated methods to page script.
		JavascriptInterface js = (JavascriptInterface) shadowOf(html.webView).getJavascriptInterface("zhuievent");
		for (String method : new String[] { "openAction", "showMessage" })
			assertTrue(JavascriptInterface.class.getMethod(method, String.class).isAnnotationPresent(android.webkit.JavascriptInterface.class));
		js.showMessage("Hello");
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		js.openAction(ABOUT_US);
		BaseActivity about = next(html, BaseActivity.class);
		assertEquals("About us", ((android.widget.TextView) about.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void draggedButtonsMoveTogetherWithinTheScreenAndADragIsNoTap() {
		HtmlModeActivity html = open();
		View back = HtmlModeActivity.getFloatingBackButton(html);
		View menu = HtmlModeActivity.getFloatingMenuButton(html);
		int height = menu.getHeight();
		// Moving the menu button by 3 px moves the back button along with it, so their tops stay
		// equal.
		touch(menu, MotionEvent.ACTION_DOWN, 10);
		touch(menu, MotionEvent.ACTION_MOVE, 13);
		assertEquals(back.getTop(), menu.getTop());
		// A drag far above the screen clamps to the top: both buttons start at 0 and the back
		// button keeps the menu button's height. Releasing after a drag does not count as a tap,
		// so the toolbar stays hidden.
		touch(menu, MotionEvent.ACTION_MOVE, -5000);
		assertEquals(0, menu.getTop());
		assertEquals(0, back.getTop());
		assertEquals(height, back.getBottom());
		touch(menu, MotionEvent.ACTION_UP, -5000);
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(html).getVisibility());

		touch(back, MotionEvent.ACTION_DOWN, 10);
		// A drag far below clamps both buttons to the bottom of the WebView's parent. Releasing
		// opens no exit dialog.
		touch(back, MotionEvent.ACTION_MOVE, 10000);
		assertEquals(((View) html.webView.getParent()).getHeight(), back.getBottom());
		assertEquals(((View) html.webView.getParent()).getHeight(), menu.getBottom());
		touch(back, MotionEvent.ACTION_UP, 10000);
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void iconFadesOutAfterItsDisplayTime() {
		HtmlModeActivity html = open();
		until(() -> HtmlModeActivity.isIconLoaded(html));
		View icon = HtmlModeActivity.getFloatIcon(html);
		// After 2.9 s the icon is still visible. It is then stepped 100 ms at a time until it is
		// gone.
		ShadowLooper.idleMainLooper(2900, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, icon.getVisibility());
		until(() -> {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			return icon.getVisibility() == View.GONE;
		});
	}

	@Test
	public void unknownModeShowsTheServersMessage() throws Exception {
		// Without mode 1 on the server, the screen shows the server's message and never creates
		// its WebView.
		server.data.getJSONObject("HtmlModes").remove("1");
		clickEntry(phoneGap, "Web mode");
		HtmlModeActivity html = next(phoneGap, HtmlModeActivity.class);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("There is no such web mode.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(html.webView);
	}
}
