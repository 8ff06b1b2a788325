package unnamed;

import android.app.Activity;
import android.view.View;

/** Holds the screen whose settings button opens the local settings. */
public final class SettingsActivityHolder {
	final Activity activity;

	public SettingsActivityHolder(Activity activity, View button) {
		this.activity = activity;
		button.setOnClickListener(new OpenSettingsClickListener(this));
	}
}
