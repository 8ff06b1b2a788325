package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * OnClickListener that opens the order list with filter type 3.
 *
 */
public final class FilterThreeClickListener implements View.OnClickListener {
	
	/**
	 * Detail view for current item.
	 */
	private WeShopDetailPageView view;
	
	/**
	 * Constructor.
	 * 
	 * @param view Specified view.
	 */
	public FilterThreeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Opens the orders with filter type 3.
	 */
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.MY_ORDERS;
		item.actionParam = "FilterType=3";
		// Same as the filter-zero listener but with "FilterType=3", started from the detail page's
		// activity.
		new MyOrderTask(WeShopDetailPageView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
