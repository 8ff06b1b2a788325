/*
 * On click, runs the action of the first item in the bound dynamic item's group through
 * ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class CategoryClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private FriendDynamicItem category;

	public CategoryClickListener(WeShopUserInfoView weShopUserInfoView,
			FriendDynamicItem friendDynamicItem) {
		view = weShopUserInfoView;
		category = friendDynamicItem;
	}

	@Override
	public final void onClick(final View v) {
		// group.items must hold at least one entry, since get(0) throws on an empty list.
		ActionLauncher
				.launch(WeShopUserInfoView.getActivity(view),
						category.group.items.get(0).action, null);
	}
}
