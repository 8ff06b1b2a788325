package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
	final WeShopUserInfoView view;
	
	public UserInfoResultListener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}
	
	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		// Only request code 60234 is handled. Which reload runs depends on the action type
		// recorded by the last click, not on the result code. A missing isFromUserInfo extra
		// defaults to false.
		if (paramInt1 == ActionLauncher.REQUEST_CODE) {
			if ((paramInt2 == 10099)
					&& (paramIntent != null)
					&& (paramIntent.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(view).finish();
			}
			if (WeShopUserInfoView.getActionType(view) == 232) {
				WeShopUserInfoView.loadOrderCount(view);
			}
			if (WeShopUserInfoView.getActionType(view) == 200009) {
				new Thread(new UserInfoLoadTask(this)).start();
			}
		}
	}
}
