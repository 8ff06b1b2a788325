/*
 * Drives the phone-login screen, the personal center and their error paths through the running
 * app, against a StubServer under Robolectric. Each test starts from the finished start screen
 * built in start, reaches a screen through a named entry, and polls with until for results that
 * arrive from background loads. MyApplication.loginUser is static and shared between tests, so it
 * is cleared both before and after each one. content, logIn and finishCountdown serve several
 * tests, and logIn needs its screen to show the login view.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.finishStart;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;

import cn.zhui.client3232335.view.WeShopLoginView;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;
import stubs.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WsLoginTest extends AppTestBase {
	/**
	 * Request path of the send-code call; the tests count its hits on the stub server to see
	 * whether a send reached it.
	 */
	private static final String SEND_CODE = "/weshop/login/WsUserLoginSendPhoneCode.json";
	/**
	 * Request path of the personal center's load; comparing its hits before and after a resume
	 * shows whether the center reloaded.
	 */
	private static final String HOME_PAGE = "/weshop/user/WsHomePage.json";

	@Before
	public void start() throws Exception {
		// The logged-in user lives in a static field, so a login left by an earlier test would
		// otherwise start this one signed in.
		MyApplication.loginUser = null;
		server = new StubServer();
		// Changed before launch, so the app starts from stub data that has no Adv entry under
		// Startup.
		server.data.getJSONObject("Startup").remove("Adv");
		phoneGap = launch(server);
		finishStart(phoneGap);
	}

	@After
	public void stopServer() {
		server.stop();
		MyApplication.loginUser = null;
	}

	private static View content(BaseActivity screen) {
		// The view a screen shows is the first child of its content group; callers cast it to the
		// view they expect there.
		return ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
	}

	private static void untilToast(String text) {
		// Polls until the latest toast matches; before any toast the null turns into a string that
		// equals no message.
		until(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** Logs in with phone and code on the login screen, which closes. */
	private static void logIn(BaseActivity screen, String phone, String code) {
		WeShopLoginView login = (WeShopLoginView) content(screen);
		WeShopLoginView.getPhoneInput(login).setText(phone);
		WeShopLoginView.getCodeInput(login).setText(code);
		// Pressing the button sends phone and code; the wait below ends once the screen starts
		// closing, which a wrong code does not cause.
		login.findViewById(R.id.weshop_login_button).performClick();
		until(screen::isFinishing);
	}

	/** Cuts the sleeps of the send-code countdown short until its button is back. */
	private static void finishCountdown(Button send) {
		PrintStream err = System.err;
		// Standard error goes to a sink while the interrupts land, and the finally puts the old
		// stream back even when until fails.
		System.setErr(new PrintStream(OutputStream.nullOutputStream()));
		try {
			until(() -> {
				// Each poll interrupts every thread whose name begins with AsyncTask, then checks
				// whether the countdown has turned the button back on.
				Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("AsyncTask")).forEach(Thread::interrupt);
				return send.isEnabled();
			});
		} finally {
			System.setErr(err);
		}
	}

	@Test
	public void phoneLoginChecksTheNumberCountsDownAndLogsInWithTheSentCode() throws Exception {
		clickEntry(phoneGap, "Phone login");
		BaseActivity screen = next(phoneGap, BaseActivity.class);
		WeShopLoginView login = (WeShopLoginView) content(screen);
		Button send = WeShopLoginView.getSendCodeButton(login);
		send.performClick();
		// An empty number is refused on the spot with a toast.
		assertEquals("Enter your phone number.", ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneInput(login).setText("1390000");
		send.performClick();
		// A number of seven digits is refused too, and neither refusal reaches the server, so the
		// send-code path still has no hits.
		assertEquals("A phone number has 11 digits.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.hits(SEND_CODE));

		WeShopLoginView.getPhoneInput(login).setText("13900000002");
		send.performClick();
		// A valid number sends one request and starts the countdown at 60 seconds with the button
		// off.
		until(() -> server.hits(SEND_CODE) == 1 && "Resend in 60 s".equals(send.getText().toString()));
		long shown = System.currentTimeMillis();
		assertFalse(send.isEnabled());
		until(() -> "Resend in 59 s".equals(send.getText().toString()));
		// The step from 60 to 59 must take over half a second, so the countdown runs at real pace
		// rather than all at once.
		assertTrue(System.currentTimeMillis() - shown > 500);
		finishCountdown(send);
		assertEquals("Get code", send.getText().toString());

		String code = server.data.getJSONObject("PhoneCodes").getString("13900000002");
		// Types a code that surely differs from the sent one: if the server holds 111111 the test
		// types 222222, otherwise 111111.
		WeShopLoginView.getCodeInput(login).setText(code.equals("111111") ? "222222" : "111111");
		login.findViewById(R.id.weshop_login_button).performClick();
		untilToast("The code is wrong.");
		// A wrong code keeps the screen open and sets no user.
		assertFalse(screen.isFinishing());
		assertNull(MyApplication.loginUser);
		logIn(screen, "13900000002", code);
		assertEquals("13900000002", MyApplication.loginUser.phone);
		assertEquals("Welcome, User 0002.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstPageOpensThePageThatTheAppNamesEvenDuringTheCountdownAndSecondSaysThereIsNone() {
		clickEntry(phoneGap, "Phone login");
		BaseActivity screen = next(phoneGap, BaseActivity.class);
		// The second-page link has no target and only shows a toast.
		screen.findViewById(R.id.weshop_login_second_page).performClick();
		assertEquals("There is no such page.", ShadowToast.getTextOfLatestToast());
		WeShopLoginView login = (WeShopLoginView) content(screen);
		WeShopLoginView.getPhoneInput(login).setText("13900000002");
		WeShopLoginView.getSendCodeButton(login).performClick();
		// The first page still opens while the countdown runs; its ActionItem carries source id 10
		// and its intent has HtmlPageInfo.
		screen.findViewById(R.id.weshop_login_first_page).performClick();
		BaseActivity page = next(screen, BaseActivity.class);
		assertEquals("10", ((ActionItem) page.getIntent().getSerializableExtra("ActionItem")).sourceId);
		assertTrue(page.getIntent().hasExtra("HtmlPageInfo"));
		// Ends the countdown started above so that its thread does not run on past the test.
		finishCountdown(WeShopLoginView.getSendCodeButton(login));
	}

	@Test
	public void personalCenterLoadsForTheLoggedInUserAndReloadsAfterAnEntryRan() throws Exception {
		clickEntry(phoneGap, "My center");
		// Before any login, the center entry asks for one in a dialog whose first item leads to
		// the login screen.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Seeds the code the stub server accepts for this number, so the login below succeeds.
		server.data.getJSONObject("PhoneCodes").put("13800000001", "123456");
		logIn(next(phoneGap, BaseActivity.class), "13800000001", "123456");

		clickEntry(phoneGap, "My center");
		until(() -> shadowOf(phoneGap).peekNextStartedActivity() != null);
		// Builds the started center screen through a controller, so the test can pause and resume
		// it itself.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(phoneGap).getNextStartedActivity()).setup();
		BaseActivity screen = controller.get();
		WeShopPersonalCenterView center = (WeShopPersonalCenterView) content(screen);
		// The center info is marked received once the home page data arrived; labels and list are
		// checked only after that.
		until(() -> WeShopPersonalCenterView.getCenterInfo(center).received);
		assertEquals("My timeline 3", WeShopPersonalCenterView.getTimelineLabel(center).getText().toString());
		assertEquals(3, WeShopPersonalCenterView.getCenterInfo(center).timelineCount);
		assertEquals("Discounts received", WeShopPersonalCenterView.getDiscountLabel(center).getText().toString());
		ListView list = (ListView) center.findViewById(R.id.personal_center_list);
		View card = list.getAdapter().getView(0, null, list);
		assertEquals("Bob", ((TextView) card.findViewById(R.id.personal_center_user_name)).getText().toString());
		assertEquals("¥35.50", ((TextView) card.findViewById(R.id.personal_center_user_balance)).getText().toString());
		// Three rows: the user card at position 0 and the entries after it.
		assertEquals(3, list.getAdapter().getCount());

		int loads = server.hits(HOME_PAGE);
		controller.pause().resume();
		// A pause and resume with no entry run in between does not load the home page again.
		assertEquals(loads, server.hits(HOME_PAGE));
		// Adds a fourth item to the home page data, which only a reload can bring into the list.
		server.data.getJSONObject("HomePage").getJSONObject("1").getJSONArray("Items").put(new JSONObject("{Title:'News',Action:{ActionType:1}}"));
		list.getAdapter().getView(1, null, list).performClick();
		// The row at position 1 starts MyCouponActivity, which counts as an entry that ran.
		assertEquals(MyCouponActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		controller.pause().resume();
		// After that entry ran, the next resume reloads once: four rows, and the loading view is
		// hidden.
		until(() -> list.getAdapter().getCount() == 4 && WeShopPersonalCenterView.getLoadingView(center).getVisibility() == View.GONE);
		assertEquals(loads + 1, server.hits(HOME_PAGE));

		clickEntry(phoneGap, "Center and news");
		BaseActivity tabs = next(phoneGap, BaseActivity.class);
		// The tabbed entry shows the center view as its content once it has loaded.
		until(() -> content(tabs) instanceof WeShopPersonalCenterView);
	}

	@Test
	public void homePageThatCannotLoadShowsTheGeneralError() {
		// With the server stopped the center's load fails, and the app shows the general error
		// text as a dialog message.
		server.stop();
		clickEntry(phoneGap, "My center");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(phoneGap.getString(R.string.general_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
