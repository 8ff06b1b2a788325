/*
 * Applies a successful personal center response to the view: it marks the center info as received,
 * sets the timeline and discount labels, and stores the payload.
 */
package unnamed;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable {

	private PersonalCenterLoadTask task;
	private ApiResponse response;


	PersonalCenterUpdateTask(PersonalCenterLoadTask task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopPersonalCenterView.getCenterInfo(task.view).received = true;
		// The timeline count is shown as the server gave it: 3 shows "My timeline 3".
		WeShopPersonalCenterView.getTimelineLabel(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.weshop_personal_center_my_timeline) + " " + WeShopPersonalCenterView.getCenterInfo(task.view).timelineCount);
		WeShopPersonalCenterView.getDiscountLabel(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.weshop_personal_center_discount_already));
		// A null payload keeps the previous one instead of clearing it.
		if (response.payload != null) {
			WeShopPersonalCenterView.getCenterInfo(task.view).payload = response.payload;
		}
	}
}
