/*
 * Sets the personal center's loading view to GONE, which also frees the space it took in the
 * layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

public class PersonalCenterHideTask implements Runnable {

	private WeShopPersonalCenterView view;


	public PersonalCenterHideTask(WeShopPersonalCenterView view) {
		super();
		this.view = view;
	}

	public final void run() {
		WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
	}
}
