/*
 * On click, starts the stored action item through the page's activity and passes no extra data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderDetailPage;

public final class OrderDetailSecondaryActionListener implements View.OnClickListener{

	private WeShopOrderDetailPage page;
	/**
	 * Bound once at construction; later replacing entries in the page's action list leaves this
	 * reference unchanged.
	 */
	private ActionItem entry;

	public OrderDetailSecondaryActionListener(
			WeShopOrderDetailPage page, ActionItem action) {
		this.page = page;
		this.entry = action;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), entry, null);
	}

}
