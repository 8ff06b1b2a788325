/*
 * Sets the vibrate checkbox summary to the enabled or disabled string, and puts the new Boolean
 * under "vibrate" in the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3232335.LocalSettingsActivity;
import cn.zhui.client3232335.R;

public final class VibratePreferenceListener implements
	Preference.OnPreferenceChangeListener {
    private CheckBoxPreference vibratePref;
    private LocalSettingsActivity settingsActivity;

    public VibratePreferenceListener(LocalSettingsActivity activity,
				     CheckBoxPreference checkBox) {
	settingsActivity = activity;
	vibratePref = checkBox;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
	vibratePref
		.setSummary(((Boolean) newValue).booleanValue() ? settingsActivity
			.getString(R.string.enabled) : settingsActivity
			.getString(R.string.disabled));
	// This uses the same preferences file as the other settings listeners, through a fresh editor.
	settingsActivity.getSharedPreferences(
		"cn.zhui.client3232335_preferences", Context.MODE_PRIVATE).edit()
		.putBoolean("vibrate", ((Boolean) newValue).booleanValue());
	// Returning true lets the checkbox record its new state too.
	return true;
    }
}
