package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.finishStart;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/** A test that starts the app, without its advert, against a fresh server stand-in. */
public abstract class AppTestBase {
	protected StubServer server;
	protected PhoneGap phoneGap;

	@Before
	public void start() throws Exception {
		server = new StubServer();
		server.data.getJSONObject("Startup").remove("Adv");
		phoneGap = launch(server);
		finishStart(phoneGap);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The first view of type at or below view; null for none. */
	protected static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** How many threads of thread pools are alive. */
	protected static int poolThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			count += thread.isAlive() && thread.getName().startsWith("pool-") ? 1 : 0;
		return count;
	}

	/** Opens entry of the main view and gives the screen it starts. */
	protected BaseActivity open(String entry) {
		clickEntry(phoneGap, entry);
		return next(phoneGap, BaseActivity.class);
	}

	/** Waits for an alert dialog other than previous, leaving out progress dialogs, and gives it. */
	protected static AlertDialog dialogAfter(AlertDialog previous) {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
