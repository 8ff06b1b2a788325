/*
 * Applies a loaded page of orders to the order view and hides its empty view. The result's orders
 * are appended to the view's running list. On page 1 a new adapter is built and set on the list
 * view. On later pages the existing adapter is pointed at the list and refreshed. The loading flag
 * is cleared in every case, even for an empty page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class OrderListUpdateRunnable implements Runnable {

	private WeShopMyOrderView	view;

	public OrderListUpdateRunnable(final WeShopMyOrderView view) {

		this.view = view;
	}

	@Override
	public final void run() {

		WeShopMyOrderView.getEmptyView(view).setVisibility(View.GONE);
		if (WeShopMyOrderView.getResult(view).orders.size() > 0) {
			for (final OrderGroup item : WeShopMyOrderView.getResult(view).orders) {
				WeShopMyOrderView.getOrderItems(view).add(item);
			}
			if (WeShopMyOrderView.getPage(view) > 1) {
				WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrderItems(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			} else {

				WeShopMyOrderView.setAdapter(view, new OrderListAdapter(view,
						WeShopMyOrderView.getActivity(view),
						WeShopMyOrderView.getConfig(view),
						WeShopMyOrderView.getOrderItems(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view, false);
	}

}
