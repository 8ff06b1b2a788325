package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * ShareClickListener.
 *
 */
public final class ShareClickListener implements View.OnClickListener {

	/**
	 * Detail view for current item.
	 */
	private WeShopDetailPageView view;

	/**
	 * Constructor.
	 * 
	 * @param view Specified detail view.
	 */
	public ShareClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Launches the share action of the item.
	 */
	@Override
	public final void onClick(View v) {
		// Uses the share action that came with the item detail and passes null as the third
		// argument.
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetailData(this.view).shareAction, null);
	}
}
