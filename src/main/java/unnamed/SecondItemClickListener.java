/*
 * Launches the second entry (index 1) of the detail data's actions in the detail view's activity.
 * The list needs at least two entries when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public SecondItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView
						.getDetailData(this.view).actions.get(1).action,
				null);
	}
}
