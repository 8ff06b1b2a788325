/*
 * Launches a profile-screen action chosen at construction. It first records the action type on the
 * WeShopUserInfoView, so UserInfoResultListener can pick the right refresh when the launched
 * screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final public class ActionClickListener implements View.OnClickListener {
	private int actionType;
	private WeShopUserInfoView view;

	public ActionClickListener(WeShopUserInfoView weShopUserInfoView, int actionType) {
		view = weShopUserInfoView;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(final View v) {
		final ActionItem actionItem = new ActionItem();
		actionItem.actionType = actionType;
		WeShopUserInfoView.setActionType(view, actionType);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
