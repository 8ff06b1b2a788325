/*
 * Drives the two pay screens under Robolectric against the test server: the pay list opened from a
 * main-view entry, and the shop pay screen reached through an order page's link action. Helpers
 * open each screen, click a row of its pay-type list by position, read row labels, and drain the
 * shadow activity's queue of started intents until the one sought appears. The tests then check
 * the dialogs, started intents, result codes and order data that follow each pick, including a
 * plug-in that has to be downloaded, a stopped server and an order the service accepts as paid.
 * The plug-in counts as installed only after installPlugin is called in that test.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hxcr.umspay.activity.Initialize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.zhui.client3232335.view.ModulePageView;
import unnamed.PayHelper;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestBase {

	/**
	 * next fails with an AssertionError if the activity the entry starts is not a PaylistActivity.
	 */
	private PaylistActivity openPayList() {
		clickEntry(phoneGap, "Pay for order 1001");
		return next(phoneGap, PaylistActivity.class);
	}

	/** Opens the order's page, its pay link, and the shop's pay screen that the link's action starts. */
	private WeShopPayActivity openWeShopPay() {
		clickEntry(phoneGap, "My order");
		BaseActivity order = next(phoneGap, BaseActivity.class);
		// The order page's content view holds a module page as its first child, and that page's
		// web view is where the pay link's action URL is fed.
		WebView web = ModulePageView.getWebView((ModulePageView) ((ViewGroup) order.findViewById(R.id.content)).getChildAt(0));
		// Calling the client's URL hook directly takes the place of a tap on the link; the app
		// answers with a choice dialog whose first item is then clicked.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2");
		shadowOf(dialogAfter(null)).clickOnItem(0);
		// Other starts queued on the order page are skipped, so this still finds the pay screen if
		// something else was started first.
		ShadowActivity.IntentForResult started = startedActivity(order, WeShopPayActivity.class.getName());
		// The pay screen is started for a result with this request code, and the order id 1001
		// travels as the TID extra.
		assertEquals(0xEB4A, started.requestCode);
		assertEquals(1001, started.intent.getLongExtra("TID", 0));
		// each id of the action's parameters is passed, not only the first found
		assertEquals(7, started.intent.getLongExtra("toUID", 0));
		// The screen is built from the very intent the order page sent, so it reads the same TID
		// and toUID extras.
		return Robolectric.buildActivity(WeShopPayActivity.class, started.intent).setup().get();
	}

	/**
	 * Waits for from to start activity name, passing over the other activities started; every start
	 * is listed with its request code (-1 for none).
	 */
	private static ShadowActivity.IntentForResult startedActivity(Activity from, String name) {
		// A one-element array lets the lambda hand the match back, since a local captured by a
		// lambda must be effectively final.
		ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
		until(() -> {
			// Each pass drains what the shadow has queued; starts that don't match, including
			// implicit intents with no component, are taken off the queue and can't be found
			// later.
			while ((found[0] = shadowOf(from).getNextStartedActivityForResult()) != null)
				if (found[0].intent.getComponent() != null && name.equals(found[0].intent.getComponent().getClassName()))
					return true;
			// Nothing matched yet, so until runs the looper again, sleeps 10 ms and retries,
			// failing after 20 s.
			return false;
		});
		return found[0];
	}

	/** Waits for from to start an activity with action, passing over the others started. */
	private static Intent started(Activity from, String action) {
		// Same draining wait as startedActivity, but matched on the intent's action, for implicit
		// starts such as the install view.
		Intent[] found = new Intent[1];
		until(() -> {
			while ((found[0] = shadowOf(from).getNextStartedActivity()) != null)
				if (action.equals(found[0].getAction()))
					return true;
			return false;
		});
		return found[0];
	}

	/** Clicks row position of the pay types that activity lists. */
	private static void pick(Activity activity, int position) {
		// The row is built fresh by the adapter and clicked directly, so the pick depends on a
		// click listener on the row view, not on the list's item click.
		ListView list = (ListView) activity.findViewById(R.id.paylist_list);
		list.getAdapter().getView(position, null, list).performClick();
	}

	private static String label(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.paylist_list);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.action_label)).getText().toString();
	}

	private static void installPlugin() {
		// A PackageInfo with only the package name is registered with the shadow package manager,
		// so lookups of the plug-in package find it for the rest of the test.
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = PayHelper.PLUGIN_PACKAGE;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
	}

	@Test
	public void payListPaysThroughTheServiceOrThePlugInAndItsAnswerEndsTheList() {
		PaylistActivity list = openPayList();
		// Row 0 is Alipay and row 1 UnionPay; later picks rely on this order.
		assertEquals("Alipay", label(list, 0));
		assertEquals("UnionPay", label(list, 1));
		// With no plug-in, picking Alipay gets an answer dialog with the 4006 error text, and the
		// list stays open until its button is pressed.
		pick(list, 0);
		AlertDialog answer = dialogAfter(null);
		assertEquals(list.getString(R.string.alpay_error_4006), shadowOf(answer).getMessage());
		assertFalse(list.isFinishing());
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(list.isFinishing());
		// Pressing the button finishes the list with result code 1.
		assertEquals(1, shadowOf(list).getResultCode());

		// Second round: with the plug-in installed, UnionPay starts the plug-in's Initialize
		// activity with order XML that names out_trade_no 1001 and istest "0".
		installPlugin();
		PaylistActivity again = openPayList();
		pick(again, 1);
		Intent plugin = startedActivity(again, PayHelper.PLUGIN_PACKAGE + ".Initialize").intent;
		assertTrue(plugin.getStringExtra("xml").contains("out_trade_no=\"1001\""));
		assertEquals("0", plugin.getStringExtra("istest"));
	}

	@Test
	public void weShopPayStartsThePlugInOnTheOrdersDataAndShowsItsUnpaidAnswer() {
		WeShopPayActivity pay = openWeShopPay();
		assertEquals("UMS pay", label(pay, 2));
		installPlugin();
		pick(pay, 2);
		ShadowActivity.IntentForResult started = startedActivity(pay, Initialize.class.getName());
		assertEquals(0, started.requestCode);
		// The xml extra here is a pipe-joined string: pay type, order id 1001 and amount 24.00.
		assertEquals("UMS|1001|24.00", started.intent.getStringExtra("xml"));
		// The plug-in activity is built from the sent intent and finishes at once; its result is
		// then handed to the pay screen by hand, as onActivityResult would receive it.
		Initialize plugin = Robolectric.buildActivity(Initialize.class, started.intent).setup().get();
		assertTrue(plugin.isFinishing());
		shadowOf(pay).receiveResult(started.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		// The unpaid answer shows the order id and "Not paid", and the pay screen stays open.
		assertEquals("1001 Not paid", shadowOf(dialogAfter(null)).getMessage());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void aRefusedPaymentIsNotTakenForPaidWhateverTheOrdersTitleSays() throws Exception {
		// The order title is set to text that looks like a success status, so the test shows that
		// the refused answer is not read as paid because of the title.
		server.data.getJSONObject("PayOrders").getJSONObject("1001").put("Title", "Cup resultStatus={9000}");
		WeShopPayActivity pay = openWeShopPay();
		// The latest dialog before the pick is kept so that dialogAfter waits for a newer one.
		AlertDialog before = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		pick(pay, 0);
		assertTrue(shadowOf(dialogAfter(before)).getMessage().toString().startsWith("resultStatus={4006};memo={Not paid}"));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void withoutThePlugInTheDownloadIsOfferedShowsItsProgressAndAsksToInstallOrShowsItsError() throws Exception {
		WeShopPayActivity pay = openWeShopPay();
		// Without the plug-in, row 2 offers the download; accepting fetches from the PluginUrl
		// that launch stored.
		pick(pay, 2);
		AlertDialog offer = dialogAfter(null);
		assertEquals(pay.getString(R.string.plugin_missing), shadowOf(offer).getMessage());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// A successful download ends by starting a view intent on the saved APK, here 20000 bytes
		// long, and leaves the progress dialog at 100 with the install prompt.
		Intent install = started(pay, Intent.ACTION_VIEW);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(20000, new File(install.getData().getPath()).length());
		ProgressDialog download = WeShopPayActivity.getDownloadDialog(pay);
		assertEquals(100, download.getProgress());
		assertEquals(pay.getString(R.string.alert_dialog_install_apk), message(download));

		// With the Plugin data removed from the server, the second download fails.
		server.data.remove("Plugin");
		pick(pay, 1);
		// dialogAfter(offer) waits past the first offer, so the not-supported dialog checked here
		// is a new one.
		AlertDialog notInstalled = dialogAfter(offer);
		assertEquals(pay.getString(R.string.function_not_support_alert), shadowOf(notInstalled).getMessage());
		notInstalled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ProgressDialog failed = WeShopPayActivity.getDownloadDialog(pay);
		// After the failure the progress dialog shows the exception's name instead of the install
		// prompt.
		until(() -> message(failed).contains("FileNotFoundException"));
		// Every start left in the queue is drained and checked, so an install intent from the
		// failed download would be caught.
		for (Intent left; (left = shadowOf(pay).getNextStartedActivity()) != null;)
			assertFalse(Intent.ACTION_VIEW.equals(left.getAction()));
	}

	private static String message(ProgressDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	/** Pay data that can't be had ends the progress of the pick and says so, on either pay screen. */
	@Test
	public void payDataThatCannotBeHadEndsTheProgressAndSaysSo() {
		// Both screens are opened while the server runs; stopping it afterwards makes the pick's
		// request fail.
		PaylistActivity list = openPayList();
		WeShopPayActivity pay = openWeShopPay();
		server.stop();
		for (Activity screen : new Activity[] { list, pay }) {
			// Toasts are reset for each screen so the wait can't be met by the first screen's
			// toast.
			ShadowToast.reset();
			pick(screen, 1);
			// The latest dialog just after the pick is its progress dialog, which must be closed
			// once the failure toast shows.
			android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			until(() -> screen.getString(R.string.remote_call_failed).equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(progress.isShowing());
		}
	}

	@Test
	public void paidOrderEndsTheListAtOnce() throws Exception {
		// With the pay service set to accept, picking Alipay finishes the list by itself with
		// result code 1, and the order is marked Paid in the server data.
		server.data.getJSONObject("PayService").put("Accepts", true);
		PaylistActivity list = openPayList();
		pick(list, 0);
		until(list::isFinishing);
		assertEquals(1, shadowOf(list).getResultCode());
		assertTrue(server.data.getJSONObject("PayOrders").getJSONObject("1001").getBoolean("Paid"));
	}
}
