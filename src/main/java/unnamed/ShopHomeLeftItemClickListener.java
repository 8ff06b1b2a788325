package unnamed;

import android.view.View;

/** Runs the action of a card of the shop home. */
class ShopHomeLeftItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private PersonalCenterItem item;

	ShopHomeLeftItemClickListener(ShopHomeAdapter adapter, PersonalCenterItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
