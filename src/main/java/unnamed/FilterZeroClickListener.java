package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopFinishView;

/**
 * OnClickListener that opens the order list with filter type 0.
 *
 */
public final class FilterZeroClickListener implements View.OnClickListener {
	
	/**
	 * The finish view.
	 */
	private WeShopFinishView view;
	
	/**
	 * Constructor.
	 * 
	 * @param view Specified view.
	 */
	public FilterZeroClickListener(WeShopFinishView view) {
		this.view = view;
	}

	/**
	 * Opens the orders with filter type 0.
	 */
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.MY_ORDERS;
		item.actionParam = "FilterType=0";
		// A new ActionItem is built on every click, so each task gets its own item with action
		// type MY_ORDERS and "FilterType=0".
		new MyOrderTask(WeShopFinishView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
