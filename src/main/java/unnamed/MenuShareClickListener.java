/*
 * Hides the menu, then opens a chooser so the user can send the adapter's menu title as plain text
 * to an app they pick.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.R;

/** Closes the menu and shares the menu's title. */
final class MenuShareClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuShareClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		// The title is the whole shared text; no subject is set.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this.adapter.menuTitle);
		this.adapter.activity.startActivity(Intent.createChooser(intent, this.adapter.activity.getString(R.string.menu_title_share)));
	}
}
