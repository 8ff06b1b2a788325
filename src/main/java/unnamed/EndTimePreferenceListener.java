/*
 * Handles a change to the quiet-hours end time. The chosen value is shown as the summary, followed
 * by the notification_quietstart_hour text, and is saved as a string under "endtime" in the app's
 * private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3232335.LocalSettingsActivity;
import cn.zhui.client3232335.R;

public final class EndTimePreferenceListener implements
	Preference.OnPreferenceChangeListener {
    private ListPreference endTimePref;
    private LocalSettingsActivity settingsActivity;

    public EndTimePreferenceListener(LocalSettingsActivity activity,
				     ListPreference pref) {
	settingsActivity = activity;
	endTimePref = pref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
	// newValue is cast to String, which matches what a ListPreference delivers; a choice of "8"
	// gives a summary of "8" followed by the suffix.
	endTimePref.setSummary(((String) newValue)
		+ (settingsActivity
			.getString(R.string.notification_quietstart_hour)));
	SharedPreferences.Editor editor = settingsActivity
		.getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE)
		.edit();
	editor.putString("endtime", (String) newValue);
	editor.commit();
	// Returning true lets the ListPreference keep the new value too.
	return true;
    }
}
