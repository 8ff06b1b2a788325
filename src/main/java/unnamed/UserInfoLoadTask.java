/*
 * Fetches the user info through ApiClient on the thread UserInfoResultListener starts, and on
 * success posts UserInfoUpdateTask to the view's handler. A failure status or an exception leaves
 * the screen unchanged.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final class UserInfoLoadTask implements Runnable {
		final UserInfoResultListener listener;
		
		UserInfoLoadTask(UserInfoResultListener userInfoResultListener) {
			listener = userInfoResultListener;
		}

		@Override
		public final void run() {
			try {
				UserInfoResult userInfoResult = ApiClient
						.getUserInfo(WeShopUserInfoView.getActivity(listener.view));
				if (userInfoResult.status.success) {
					WeShopUserInfoView.getHandler(listener.view).post(
							new UserInfoUpdateTask(this,
									userInfoResult));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
