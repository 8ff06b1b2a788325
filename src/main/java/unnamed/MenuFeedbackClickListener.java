/*
 * Hides the menu, then offers a chooser of apps that take a plain-text send, with a subject built
 * from two strings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.R;

/** Closes the menu and offers to send feedback on the app. */
final class MenuFeedbackClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuFeedbackClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, this.adapter.activity.getString(R.string.menu_title_feedback) + ": " + this.adapter.activity.getString(R.string.app_name));
		// The chooser shows every app that can take the send, rather than a default one.
		this.adapter.activity.startActivity(Intent.createChooser(intent, this.adapter.activity.getString(R.string.menu_title_feedback)));
	}
}
