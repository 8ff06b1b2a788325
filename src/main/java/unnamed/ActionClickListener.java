package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final public class ActionClickListener implements View.OnClickListener {
	private int action;
	private WeShopUserInfoView view;

	public ActionClickListener(WeShopUserInfoView weShopUserInfoView, int action) {
		view = weShopUserInfoView;
		this.action = action;
	}

	@Override
	public final void onClick(final View paramView) {
		final ActionItem actionItem = new ActionItem();
		actionItem.actionType = action;
		// Record the action before launching so UserInfoResultListener knows which data to reload
		// when a result arrives.
		WeShopUserInfoView.setActionType(view, action);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
