/*
 * Launches the first entry of the detail data's actions list in the detail view's activity. The
 * list needs at least one entry when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FirstItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView
						.getDetailData(this.view).actions.get(0).action,
				null);
	}
}
