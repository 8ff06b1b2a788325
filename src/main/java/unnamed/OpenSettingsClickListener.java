/*
 * Starts LocalSettingsActivity from the owning activity when the view is clicked, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private SettingsActivityHolder owner;
	
	OpenSettingsClickListener(SettingsActivityHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.owner.activity, LocalSettingsActivity.class);
		this.owner.activity.startActivity(intent);
	}
}
