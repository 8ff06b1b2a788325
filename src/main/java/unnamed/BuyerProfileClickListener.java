/*
 * Opens the user page of the buyer of the shop on the detail page when the bound view is clicked,
 * using a USER_PAGE action item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class BuyerProfileClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public BuyerProfileClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.USER_PAGE;

		// Reads buyerId at click time, so buyer 9 gives "&hpUid=9".
		actionItem.actionParam = ("&hpUid="
				+ WeShopDetailPageView.getDetailData(this.view).shop.buyerId);
		ActionLauncher
				.launch(WeShopDetailPageView.getActivity(this.view), actionItem,
						null);
	}
}
