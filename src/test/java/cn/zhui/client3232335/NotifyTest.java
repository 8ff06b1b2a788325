/*
 * Robolectric tests of background notifications. They cover the local settings screen that starts
 * and stops `CheckNewService`, the service's timed polling of `/utility/CheckNew.json` inside its
 * hours, and the `AlarmAlert` dialog it raises. Settings are changed by calling each preference's
 * change listener through `change`. The polling and alarm tests read and write the same default
 * shared preferences file that `settings` holds.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import unnamed.AlarmInfo;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest extends AppTestBase {
	/**
	 * The app's default shared preferences, which the settings screen and the check service both
	 * read.
	 */
	private SharedPreferences settings;

	@Before
	public void startSettings() throws Exception {
		settings = phoneGap.getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * Calls the preference's change listener directly with the new value and asserts that the
	 * listener accepts it.
	 */
	private static void change(LocalSettingsActivity activity, String key, Object value) {
		Preference preference = activity.findPreference(key);
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	@Test
	public void settingsStoreTheirValuesAndDriveTheServices() {
		phoneGap.findViewById(R.id.main_settings).performClick();
		LocalSettingsActivity local = next(phoneGap, LocalSettingsActivity.class);
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Turning background notification on starts the check service; turning it off stops the
		// service and stores false.
		change(local, "bgnotification", true);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(local.getString(R.string.enabled), local.findPreference("bgnotification").getSummary());
		change(local, "bgnotification", false);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(!settings.getBoolean("bgnotification", true));

		// An interval change stores the value, updates the summary, and restarts the service
		// (stop, then start).
		change(local, "interval", "5");
		assertEquals("Every 5 minutes", local.findPreference("interval").getSummary());
		assertEquals("5", settings.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		change(local, "starttime", "9");
		change(local, "endtime", "20");
		assertEquals("9 o'clock", local.findPreference("starttime").getSummary());
		assertEquals("20", settings.getString("endtime", ""));
		change(local, "vibrate", false);
		assertEquals(local.getString(R.string.disabled), local.findPreference("vibrate").getSummary());
	}

	@Test
	public void checkServiceAsksAtItsIntervalInsideItsHoursAndRaisesTheAlarm() {
		// A 5-minute interval and hours 0–24 keep every check inside its allowed window.
		settings.edit().putString("interval", "5").putString("starttime", "0").putString("endtime", "24").commit();
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
		service.onStartCommand(new Intent(), 0, 1);
		// Nothing is asked after 4 minutes; the first request goes out at the 5-minute mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertEquals(0, server.hits("/utility/CheckNew.json"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		until(() -> shadowOf(service).peekNextStartedActivity() != null);
		Intent alarm = shadowOf(service).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());
		assertEquals("Your order has shipped.", ((AlarmInfo) alarm.getSerializableExtra("AlarmInfo")).content);
		// The alarm carries the server's new content, and the new item's ID (1) is saved as
		// `NewLastID`.
		assertEquals(1, settings.getLong("NewLastID", 0));

		// The next check, 5 minutes later, finds nothing newer and raises no alarm.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		until(() -> server.hits("/utility/CheckNew.json") == 2);
		assertNull(shadowOf(service).getNextStartedActivity());
		// A start hour of 24 puts every time outside the window, so the following tick sends no
		// request.
		settings.edit().putString("starttime", "24").commit();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		idle();
		assertEquals(2, server.hits("/utility/CheckNew.json"));
	}

	@Test
	public void alarmOpensMainInANewTaskOrIsDismissed() throws Exception {
		AlarmInfo info = new AlarmInfo(new JSONObject("{NewLastID:3,NewContent:'Hello',SCID:5,SoftID:9,ZhuiType:2,ZhuiID:10}"));
		Intent intent = new Intent(phoneGap, AlarmAlert.class).putExtra("AlarmInfo", info);
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", shadowOf(dialog).getMessage());
		// Confirming starts `main` in a new task with the alarm's ID and content as extras, then
		// finishes the alert.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent main = shadowOf(alert).getNextStartedActivity();
		assertEquals(cn.zhui.client3232335.main.class.getName(), main.getComponent().getClassName());
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(3, main.getLongExtra("NewLastID", 0));
		assertEquals("Hello", main.getStringExtra("NewContent"));
		assertTrue(alert.isFinishing());
		// The started `main` uses those extras and opens the page titled "Today".
		PhoneGap opened = Robolectric.buildActivity(cn.zhui.client3232335.main.class, main).setup().get();
		StartApp.finishStart(opened);
		assertEquals("Today", ((android.widget.TextView) next(opened, BaseActivity.class).findViewById(R.id.title_text)).getText().toString());

		// Dismissing a second alert only finishes it.
		AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(other.isFinishing());
	}
}
