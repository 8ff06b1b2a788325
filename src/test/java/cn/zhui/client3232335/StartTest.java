/*
 * Checks the startup advert under Robolectric: each test starts a fresh server, launches the app
 * through StartApp's launch and lets the start run out with finishStart. Some tests first change
 * the server's Startup data to choose the case. Cases cover no advert, scaling and the interval
 * before the next showing, an image that fails, caching of the image in app files, closing on
 * touch, and clicks for each display type.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.finishStart;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * A new server for each test, so data edits in one test don't carry into the next.
	 */
	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Bitmap advBitmap(PhoneGap phoneGap) {
		// The image arrives after launch returns, so this polls until the view has a drawable.
		until(() -> phoneGap.advImageView != null && phoneGap.advImageView.getDrawable() != null);
		return ((BitmapDrawable) phoneGap.advImageView.getDrawable()).getBitmap();
	}

	@Test
	public void noAdvertShowsTheMainView() throws Exception {
		server.data.getJSONObject("Startup").remove("Adv");
		PhoneGap phoneGap = launch(server);
		finishStart(phoneGap);
		assertNull(phoneGap.advLayout);
		assertTrue(StartApp.screen(phoneGap).contains("About us"));
	}

	@Test
	public void advertShowsScaledThenClosesAndWaitsItsInterval() throws Exception {
		PhoneGap phoneGap = launch(server);
		Bitmap bitmap = advBitmap(phoneGap);
		// Expected width is 60% of the display, and the height keeps the 400 by 200 proportions; a
		// 480 px display gives width 288 and height 200*288/400 = 144.
		int width = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
		assertEquals(width, bitmap.getWidth());
		assertEquals(200 * width / 400, bitmap.getHeight());
		assertEquals(View.VISIBLE, phoneGap.advLayout.getVisibility());
		finishStart(phoneGap);
		assertEquals(View.GONE, phoneGap.advLayout.getVisibility());
		// Showing the advert stores a popup date in the login preferences.
		assertTrue(phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE).getString("LastAdvPopupDate", "").length() > 0);

		// A second launch soon after skips the advert within its interval, so advLayout is never
		// built.
		PhoneGap again = launch(server);
		finishStart(again);
		assertNull(again.advLayout);
	}

	@Test
	public void anAdvertWhoseImageFailsLeavesTheMainViewUsable() throws Exception {
		// CloseOnTouch is off, so only the timeout can close it, and the main view must still
		// work.
		server.data.getJSONObject("Startup").getJSONObject("Adv").put("ImageUrl", "/missing.png").put("CloseOnTouch", false);
		PhoneGap phoneGap = launch(server);
		finishStart(phoneGap);
		assertEquals(View.GONE, phoneGap.advLayout.getVisibility());
		StartApp.clickEntry(phoneGap, "About us");
		StartApp.next(phoneGap, BaseActivity.class);
	}

	@Test
	public void advertImageIsCachedInTheAppFiles() throws Exception {
		// Interval 0 lets the second launch show the advert again, so the cached file gets used.
		server.data.getJSONObject("Startup").getJSONObject("Adv").put("Interval", 0);
		PhoneGap phoneGap = launch(server);
		advBitmap(phoneGap);
		finishStart(phoneGap);
		String[] cached = phoneGap.getFilesDir().list((dir, name) -> name.startsWith("ZHUI_ICONCACHE_") && name.endsWith(".png"));
		assertEquals(1, cached.length);

		PhoneGap again = launch(server);
		advBitmap(again);
		finishStart(again);
		// One hit over both launches shows the second launch read the image from the file.
		assertEquals(1, server.hits("/img/adv.png"));
	}

	@Test
	public void touchClosesTheAdvertWhenSet() throws Exception {
		PhoneGap phoneGap = launch(server);
		advBitmap(phoneGap);
		// With the server's default advert data, a touch down on the layout closes it.
		phoneGap.advLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		until(() -> PhoneGap.getAdvCloseLatch().getCount() == 0);
		assertEquals(View.GONE, phoneGap.advLayout.getVisibility());
		finishStart(phoneGap);
	}

	@Test
	public void clickOnTypeZeroAdvertOpensItsAction() throws Exception {
		PhoneGap phoneGap = launch(server);
		advBitmap(phoneGap);
		// Clicking a type 0 advert hides it at once and opens its About us action.
		phoneGap.advImageView.performClick();
		assertEquals(View.GONE, phoneGap.advLayout.getVisibility());
		BaseActivity opened = StartApp.next(phoneGap, BaseActivity.class);
		assertEquals("About us", ((ActionItem) opened.getIntent().getSerializableExtra("ActionItem")).title);
		finishStart(phoneGap);
	}

	@Test
	public void typeOneAdvertIsNotClickable() throws Exception {
		server.data.getJSONObject("Startup").getJSONObject("Adv").put("DisplayType", 1).put("CloseOnTouch", false);
		PhoneGap phoneGap = launch(server);
		advBitmap(phoneGap);
		// performClick returns false when no click listener ran; with touch close off the advert
		// stays up, and closing by timeout starts nothing.
		assertTrue(!phoneGap.advImageView.performClick());
		phoneGap.advLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, phoneGap.advLayout.getVisibility());
		finishStart(phoneGap);
		assertNull(shadowOf(phoneGap).getNextStartedActivity());
	}
}
