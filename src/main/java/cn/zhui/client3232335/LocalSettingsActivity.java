/*
 * Shows a preference screen from an XML resource. For each of five preferences it writes the
 * current state into the summary, then hands change events to a listener that receives both the
 * activity and the preference. The interval arrays are loaded into public fields first, before any
 * listener is attached.
 */
package cn.zhui.client3232335;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** The device's own settings: background notification, check interval and hours, vibrate. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// The summary takes a string resource id, chosen by the stored checked state.
		notify.setSummary(notify.isChecked() ? R.string.enabled : R.string.disabled);
		notify.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notify));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the human-readable label of the stored value, not the value itself, and
		// it is null when the stored value matches no entry.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The stored value is shown followed by the hour suffix string, and the end time below
		// reuses the same suffix resource.
		start.setSummary(start.getValue() + getString(R.string.notification_quietstart_hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.notification_quietstart_hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.enabled : R.string.disabled);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
