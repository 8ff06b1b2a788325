/*
 * Opens the order list with actionParam FilterType=6 through MyOrderTask. It first records
 * MY_ORDERS on the view, so UserInfoResultListener reloads the order counts when that screen
 * returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class OrderFilterClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	
	public OrderFilterClickListener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		final ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.MY_ORDERS;
		WeShopUserInfoView.setActionType(view, ActionLauncher.MY_ORDERS);
		actionItem.actionParam = "FilterType=6";
		new MyOrderTask(WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null)
				.execute(new Object[0]);
	}
}
