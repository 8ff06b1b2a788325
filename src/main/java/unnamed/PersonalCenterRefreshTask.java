/*
 * Wraps the personal center view's refresh in a Runnable that can be posted to a handler or run on
 * a thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public class PersonalCenterRefreshTask implements Runnable {
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		mView = view;
	}

	public final void run() {
		WeShopPersonalCenterView.refresh(mView);
	}

	private WeShopPersonalCenterView mView;
}
