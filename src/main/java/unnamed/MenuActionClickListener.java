/*
 * Hides the adapter's menu bar, then launches the item's action on the adapter's activity with no
 * extra page.
 */
package unnamed;

import android.view.View;

/** Closes the menu and runs the item's action. */
final class MenuActionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	MenuActionClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.hide();
		ActionLauncher.launch(this.adapter.activity, this.item, null);
	}
}
