/*
 * On click, launches the action item given at construction from the page's activity, with no extra
 * data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailPrimaryActionListener implements View.OnClickListener{

	private WeShopOrderDetailPage page;
	/**
	 * The item is fixed when the listener is made, so replacing entries in the page's action list
	 * does not redirect it.
	 */
	private ActionItem entry;

	public OrderDetailPrimaryActionListener(
			WeShopOrderDetailPage page, ActionItem action) {
		this.page = page;
		this.entry = action;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), entry, null);
	}
}
