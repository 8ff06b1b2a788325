/*
 * Launches the third entry (index 2) of the detail data's actions in the detail view's activity.
 * The list needs at least three entries when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ThirdItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView.getDetailData(this.view).actions
						.get(2).action, null);
	}
}
