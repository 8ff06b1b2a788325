/*
 * Runs on the view's handler with a loaded UserInfoResult and stores result.info on the view. When
 * both the info and its shop are non-null, it shows the shop layout and passes the shop and its
 * products to showShop; otherwise it hides the layout with GONE.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
		private UserInfoLoadTask loader;
		private UserInfoResult result;
		
		UserInfoUpdateTask(UserInfoLoadTask loadTask,UserInfoResult userInfoResult) {
			loader = loadTask;
			result = userInfoResult;
		}

		@Override
		public final void run() {
			WeShopUserInfoView.setUserInfo(loader.listener.view, result.info);
			if ((WeShopUserInfoView.getUserInfo(loader.listener.view) != null)
					&& (WeShopUserInfoView.getUserInfo(loader.listener.view).shop != null)) {
				WeShopUserInfoView.getShopLayout(loader.listener.view).setVisibility(View.VISIBLE);
				loader.listener.view.showShop(
						WeShopUserInfoView.getUserInfo(loader.listener.view).shop,
						WeShopUserInfoView.getUserInfo(loader.listener.view).shop.products);
			} else {
				WeShopUserInfoView.getShopLayout(loader.listener.view).setVisibility(View.GONE);
			}
		}
	}
