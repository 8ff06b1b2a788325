/*
 * Reacts to a change of the check-interval setting. It shows the chosen entry as the preference's
 * summary and saves the raw value. It restarts the notification check service only when the app's
 * notification mode string is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client3232335.CheckNewService;
import cn.zhui.client3232335.LocalSettingsActivity;

public final class IntervalPreferenceListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference p, Object newValue) {
		int i = 0;
		// The first of the three values that equals newValue sets i. For example, a value equal to
		// intervalValues[1] shows intervalEntries[1] as the summary.
		for (i = 0; i < 3; i++) {
			if (this.activity.intervalValues[i].equals(newValue))
				break;
		}
		this.preference.setSummary(this.activity.intervalEntries[i]);
		SharedPreferences settings = this.activity.getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		// The value is stored under "interval", and commit writes it synchronously, before the
		// service is restarted.
		editor.putString("interval", (String) newValue);
		editor.commit();
		if (this.activity.getString(R.string.metadata_notification).equals("http")) {
			// Stopping and then starting the service makes any running instance start over after
			// the new value is saved.
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}
		// Returning true lets the preference accept the new value.
		return true;
	}
}
