/*
 * Reacts to the background-notification checkbox. Turning it on starts a notification service and
 * turning it off stops it, then the summary is updated and the choice is saved as "bgnotification"
 * in the app's private preferences. The metadata_notification string resource picks the service:
 * "http" selects CheckNewService and "socket" selects TuisongService. Any other value starts or
 * stops neither service but still saves the flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3232335.CheckNewService;
import cn.zhui.client3232335.LocalSettingsActivity;
import cn.zhui.client3232335.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements
	Preference.OnPreferenceChangeListener {
    private CheckBoxPreference notifyPref;
    private LocalSettingsActivity settingsActivity;

    public BackgroundNotificationListener(LocalSettingsActivity activity,
					  CheckBoxPreference checkBox) {
	settingsActivity = activity;
	notifyPref = checkBox;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
	SharedPreferences.Editor editor = settingsActivity
		.getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE)
		.edit();
	// newValue is cast to Boolean, so this listener may only be attached to a preference whose
	// values are Booleans, such as this CheckBoxPreference.
	if (((Boolean) newValue).booleanValue()) {
	    if (settingsActivity.getString(R.string.metadata_notification).equals(
		    "http"))
		settingsActivity.startService(new Intent(settingsActivity,
					 CheckNewService.class));
	    if (settingsActivity.getString(R.string.metadata_notification).equals(
		    "socket"))
		settingsActivity.startService(new Intent(settingsActivity,
					 TuisongService.class));
	    notifyPref.setSummary(settingsActivity.getString(R.string.enabled));
	    editor.putBoolean("bgnotification", true);
	    editor.commit();
	} else {
	    if (settingsActivity.getString(R.string.metadata_notification).equals(
		    "http"))
		settingsActivity.stopService(new Intent(settingsActivity,
					CheckNewService.class));
	    if (settingsActivity.getString(R.string.metadata_notification).equals(
		    "socket"))
		settingsActivity.stopService(new Intent(settingsActivity,
					TuisongService.class));
	    notifyPref.setSummary(settingsActivity.getString(R.string.disabled));
	    editor.putBoolean("bgnotification", false);
	    editor.commit();
	}
	// Returning true lets the checkbox store its new checked state as well.
	return true;
    }
}
