/*
 * Requests personal center data for the stored user's id. Only when the status reports success
 * does it post PersonalCenterUpdateTask to the view's handler; a failed status or an exception
 * changes nothing on screen.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public class PersonalCenterLoadTask implements Runnable {

	public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
			ApiResponse response = ApiClient.requestPersonalCenter(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getCenterInfo(view).user.id);

			if (response.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdateTask(this, response));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Read by PersonalCenterUpdateTask through its task reference.
	 */
	final WeShopPersonalCenterView view;
}
