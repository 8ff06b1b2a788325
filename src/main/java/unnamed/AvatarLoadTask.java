/*
 * Loads the user's avatar into the view's avatar image, with the activity's default image as
 * placeholder. The requested URL size and the target size are all HashUtil.dpToPx(activity, 70.0F)
 * per side.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {
	private WeShopUserInfoView view;
	
	public AvatarLoadTask(WeShopUserInfoView weShopUserInfoView) {
		view = weShopUserInfoView;
	}

	@Override
	public final void run() {
		// getUserInfo(view) is read when run executes, so it must already hold a non-null user
		// info with its avatarUrl.
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view),
				ApiClient.getImageUrl(WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getUserInfo(view).avatarUrl,
				HashUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F), HashUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F)), WeShopUserInfoView.getAvatarView(view), WeShopUserInfoView.getActivity(view).defaultImage, HashUtil
				.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F), HashUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F),
				null, 0);
	}
}
