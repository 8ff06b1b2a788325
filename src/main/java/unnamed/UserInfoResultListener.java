/*
 * Reacts to screens started from the profile with REQUEST_CODE. Result 10099 with isFromUserInfo
 * set closes the profile, and the last action type recorded on the view picks a refresh.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
	final WeShopUserInfoView view;
	
	public UserInfoResultListener(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ActionLauncher.REQUEST_CODE) {
			if ((resultCode == 10099)
					&& (data != null)
					&& (data.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(view).finish();
			}
			// These checks run even after finish above; MY_ORDERS reloads order counts and
			// USER_PAGE reloads user info on a new thread.
			if (WeShopUserInfoView.getActionType(view) == ActionLauncher.MY_ORDERS) {
				WeShopUserInfoView.loadOrderCount(view);
			}
			if (WeShopUserInfoView.getActionType(view) == ActionLauncher.USER_PAGE) {
				new Thread(new UserInfoLoadTask(this)).start();
			}
		}
	}
}
