/*
 * Click handler that opens the shop shown on the detail page by its id. It reads shopId from the
 * detail data when clicked and launches from the detail view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopIdClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.SHOP_BY_ID;
		// Opens type SHOP_BY_ID with query "&shopId=<shopId>". For example, shop 7 gives "&shopId=7".
		actionItem.actionParam = ("&shopId="
				+ WeShopDetailPageView.getDetailData(this.view).shop.shopId);
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
