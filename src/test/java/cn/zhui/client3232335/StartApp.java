package cn.zhui.client3232335;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Starts the app as a user would: the server stand-in, then main through the launcher intent,
 * under Robolectric. Its main() prints what the screen shows; the tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		StubServer server = new StubServer();
		try {
			PhoneGap phoneGap = launch(server);
			if (phoneGap.advConfig != null && phoneGap.advImageView != null) {
				until(() -> phoneGap.advImageView.getDrawable() != null);
				System.out.println("--- startup advert ---\n" + screen(phoneGap));
			}
			finishStart(phoneGap);
			System.out.println("--- main view ---\n" + screen(phoneGap));
			clickEntry(phoneGap, "About us");
			System.out.println("--- About us ---\n" + screen(next(phoneGap, BaseActivity.class)));
		} finally {
			server.stop();
		}
	}

	/** Points the app (and its pay plug-in's download) at server and starts it through its launcher intent. */
	public static PhoneGap launch(StubServer server) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("ServerUrl", server.url())
				.putString("PluginUrl", server.url() + "/umspaysh/upload/QMJF.apk").commit();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		PhoneGap phoneGap = (PhoneGap) Robolectric.buildActivity(type, intent).setup().get();
		until(() -> PhoneGap.getAdvLoadLatch().getCount() == 0);
		return phoneGap;
	}

	/** Lets the advert run out its display time, then waits for the main view. */
	public static void finishStart(PhoneGap phoneGap) {
		until(() -> {
			if (PhoneGap.isAdvLoaded(phoneGap))
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(phoneGap.advConfig.displayDuration));
			return PhoneGap.getAdvCloseLatch().getCount() == 0
					&& phoneGap.findViewById(R.id.main_view).getVisibility() == View.VISIBLE;
		});
	}

	/** Clicks entry title of the main view. */
	public static void clickEntry(PhoneGap phoneGap, String title) {
		android.widget.ListView list = (android.widget.ListView) phoneGap.findViewById(R.id.main_list);
		for (int i = 0; i < list.getCount(); i++)
			if (title.equals(list.getItemAtPosition(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError("no entry " + title);
	}

	/** Waits for from to start an activity, then starts it. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		until(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!type.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("started " + intent);
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Runs the main looper until condition holds, for at most 20 s. */
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The visible texts and images of an activity, one a line. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder();
		describe(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			android.graphics.Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
			out.append("[image ").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append("]\n");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), out);
	}
}
