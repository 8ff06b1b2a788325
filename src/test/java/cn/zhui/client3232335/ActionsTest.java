/*
 * Robolectric tests that drive the launched app through its actions: entries that open screens
 * while a loading dialog shows, a mode that starts a screen for a result, tabs that load inside
 * one screen, failed-status dialogs, the menu bar, menu icon rules and the idle hint. Each test
 * starts on the main screen against fresh server data, clicks an entry with clickEntry, and then
 * waits with next or until for whatever the background load produces. Some tests edit server.data
 * partway through so that later loads fail. server.hits counts requests, so a test can wait for
 * exactly one more load.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.zhui.client3232335.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest extends AppTestBase {

	/**
	 * Looks for the first ModulePageView in the content area. It returns null rather than throwing
	 * while no page has been added yet, which lets until poll it during a load.
	 */
	private static String pageText(Activity activity) {
		ModulePageView page = find(activity.findViewById(R.id.content), ModulePageView.class);
		return page == null ? null : ModulePageView.getTextView(page).getText().toString();
	}

	@Test
	public void actionOpensItsScreenWhileTheLoadingDialogShows() {
		clickEntry(phoneGap, "About us");
		// The loading dialog must be the latest dialog and still showing before next runs, because
		// the screen only opens after the load.
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		BaseActivity about = next(phoneGap, BaseActivity.class);
		// By the time next gives back the new screen, the loading dialog has been dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("We sell books and music.", pageText(about));
		// Masking with FLAG_ACTIVITY_NO_HISTORY checks only that bit, whatever other flags the
		// launch adds.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, about.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
	}

	@Test
	public void modeOneOpensForAResultThatReachesTheListeners() throws Exception {
		BaseActivity about = openAbout();
		// UIControl 1 makes the launcher start the screen for a result; the wait below accepts
		// only a start with ActionLauncher.REQUEST_CODE.
		ActionItem action = new ActionItem(new JSONObject("{ActionType:1,UIControl:1,ApiPath:'/module/Module.json',ActionParam:'ID=1'}"));
		ActionLauncher.launch(about, action, null);
		// screens that an earlier test's late tasks start may stand before it
		until(() -> {
			// Each call takes one started-for-result intent off the queue, so starts with another
			// request code are skipped until the launcher's own appears.
			org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(about).getNextStartedActivityForResult();
			return started != null && started.requestCode == ActionLauncher.REQUEST_CODE;
		});
		// An array lets the lambda write results that the test reads afterwards; only the result
		// code is asserted.
		int[] seen = new int[2];
		about.addActivityResultListener((requestCode, resultCode, data) -> {
			seen[0] = requestCode;
			seen[1] = resultCode;
		});
		// The listener must already be registered here, because receiveResult delivers result code
		// 10000 straight to the activity's result handling.
		shadowOf(about).receiveResult(new Intent(about, BaseActivity.class), 10000, null);
		assertEquals(10000, seen[1]);
	}

	@Test
	public void tabsOpenTheirActionsInsideTheScreen() {
		clickEntry(phoneGap, "News and about");
		BaseActivity tabs = next(phoneGap, BaseActivity.class);
		LinearLayout tabBar = (LinearLayout) tabs.findViewById(R.id.tab_bar);
		assertEquals(View.VISIBLE, tabBar.getVisibility());
		// The first tab's page loads in the background, so the test waits for it before reading
		// the HTML given to its WebView.
		until(() -> find(tabs.findViewById(R.id.content), ModulePageView.class) != null);
		assertTrue(shadowOf(ModulePageView.getWebView(find(tabs.findViewById(R.id.content), ModulePageView.class))).getLastLoadDataWithBaseURL().data.contains("News"));
		tabBar.getChildAt(1).performClick();
		// The selected tab shows its divider; the other tab's divider is INVISIBLE, not GONE.
		assertEquals(View.VISIBLE, ((unnamed.TitledLayout) tabBar.getChildAt(1)).divider.getVisibility());
		assertEquals(View.INVISIBLE, ((unnamed.TitledLayout) tabBar.getChildAt(0)).divider.getVisibility());
		until(() -> "We sell books and music.".equals(pageText(tabs)));
		// Exactly one child means the second tab's page replaced the first instead of being added
		// next to it.
		assertEquals(1, ((android.view.ViewGroup) tabs.findViewById(R.id.content)).getChildCount());
		// No activity was started, so the tab action ran inside this screen.
		assertTrue(shadowOf(tabs).peekNextStartedActivity() == null);
	}

	@Test
	public void failedStatusOffersItsActionsAndAFailedLoadSaysSo() throws Exception {
		// The Closed page load returns a failed status, and its alert shows the status message as
		// the title and the status actions as items.
		clickEntry(phoneGap, "Closed page");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog dialog = shadowOf(closed);
		assertEquals("This page is closed.", dialog.getTitle());
		assertEquals("About us", dialog.getItems()[0]);
		// Item 0 runs the About us action, which opens its screen from the main screen.
		dialog.clickOnItem(0);
		assertEquals("We sell books and music.", pageText(next(phoneGap, BaseActivity.class)));

		// Removing module 2 from the server data makes the next About us load fail with the
		// general error message.
		server.data.getJSONObject("Modules").remove("2");
		clickEntry(phoneGap, "About us");
		// Comparing against the closed dialog stops the earlier alert from satisfying the wait.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != closed);
		assertEquals(phoneGap.getString(R.string.general_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private BaseActivity openAbout() {
		clickEntry(phoneGap, "About us");
		return next(phoneGap, BaseActivity.class);
	}

	/** Opens the menu bar, once its last animation is over, and gives its entry at position. */
	private View menuEntry(BaseActivity activity, int position) {
		// The menu is idled for 400 ms both before and after the click, so that an animation still
		// running does not swallow or reverse the toggle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		activity.findViewById(R.id.menu_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(activity.menuBar.isMenuVisible());
		GridView grid = (GridView) activity.menuBar.findViewById(R.id.menu_grid);
		// The row is built from the grid's adapter instead of being read from a laid-out child of
		// the grid.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void menuBarOpensClosesAndRunsItsItems() {
		BaseActivity about = openAbout();
		View home = menuEntry(about, 0);
		assertEquals(about.getString(R.string.menu_title_home), ((TextView) home.findViewById(R.id.menu_item_title)).getText());
		// Home hides the menu once its animation ends and restarts main with exactly CLEAR_TOP and
		// SINGLE_TOP, because the whole flag set is compared.
		home.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(View.GONE, about.menuBar.getVisibility());
		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

		menuEntry(about, 1).performClick();
		// Entry 1 starts a chooser intent.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(about).getNextStartedActivity().getAction());
		// The count is taken before clicking the refresh entry, so the wait below demands exactly
		// one new module load.
		int loads = server.hits("/module/Module.json");
		menuEntry(about, 2).performClick();
		until(() -> server.hits("/module/Module.json") == loads + 1);
		menuEntry(about, 3).performClick();
		// The share entry wraps its intent in a chooser under EXTRA_INTENT; the shared text is the
		// action's title.
		Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("About us", share.getStringExtra(Intent.EXTRA_TEXT));
		View photo = menuEntry(about, 4);
		assertEquals(R.drawable.menu_ic_photo, shadowOf(((ImageView) photo.findViewById(R.id.menu_item_icon)).getBackground()).getCreatedFromResId());
		photo.performClick();
		// The photo entry opens another screen from the About screen, and that screen shows the
		// About page.
		assertEquals("We sell books and music.", pageText(next(about, BaseActivity.class)));
	}

	@Test
	public void menuIconsFollowTheRulesElseTheIconUrl() throws Exception {
		BaseActivity about = openAbout();
		GridView grid = (GridView) about.menuBar.findViewById(R.id.menu_grid);
		// The adapter is built directly with four items, so each icon rule can be checked without
		// changing the server's menu.
		unnamed.MenuItemAdapter adapter = new unnamed.MenuItemAdapter(about.menuBar, about, new java.util.ArrayList<>(java.util.Arrays.asList(
				new ActionItem(new JSONObject("{ActionID:401,Title:'Photo'}")),
				new ActionItem(new JSONObject("{ActionID:500,Title:'Help and Photo'}")),
				new ActionItem(new JSONObject("{ActionID:500,Title:'About Help'}")),
				new ActionItem(new JSONObject("{ActionID:7,Title:'Other',IconUrl:'" + server.url() + "/img/i_32x32.png?w=32&h=32&c=00ff00'}")))), "");
		// Item 0 has ID 401 and the title Photo but expects the user icon, so the ID decides it.
		// Items 1 and 2 share ID 500, so their titles decide: "Help and Photo" gets the photo icon
		// and "About Help" gets the about icon.
		int[] expected = { R.drawable.menu_ic_user, R.drawable.menu_ic_photo, R.drawable.menu_ic_about };
		for (int i = 0; i < expected.length; i++) {
			ImageView icon = (ImageView) adapter.getView(i, null, grid).findViewById(R.id.menu_item_icon);
			assertEquals(expected[i], shadowOf(icon.getBackground()).getCreatedFromResId());
		}
		// Item 3 matches no rule, so its icon is loaded from IconUrl in the background.
		ImageView loaded = (ImageView) adapter.getView(3, null, grid).findViewById(R.id.menu_item_icon);
		until(() -> loaded.getDrawable() != null);
		// The bitmap is 128 pixels wide, and the single hit is on i_64x64.png rather than the
		// i_32x32.png named in IconUrl.
		assertEquals(128, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());
		assertEquals(1, server.hits("/img/i_64x64.png"));
	}

	@Test
	public void hintHidesWhenTappedOrIdle() {
		// The hintStr extra makes the screen open with its hint showing that text.
		Intent intent = new Intent(phoneGap, BaseActivity.class).putExtra("hintStr", "Swipe for more");
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, activity.hintLayout.getVisibility());
		assertEquals("Swipe for more", ((TextView) activity.hintLayout).getText());
		activity.hintLayout.performClick();
		assertEquals(View.GONE, activity.hintLayout.getVisibility());

		BaseActivity idleOne = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The timer is reset 100 ms before it would fire. After another 200 ms, which is past the
		// first deadline but only 200 ms after the reset, the hint is still shown, so the reset
		// restarted the count. A further IDLE_MILLIS then hides it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.IDLE_MILLIS - 100));
		idleOne.resetIdleTimer();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.VISIBLE, idleOne.hintLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.IDLE_MILLIS));
		assertEquals(View.GONE, idleOne.hintLayout.getVisibility());
		idle();
	}
}
