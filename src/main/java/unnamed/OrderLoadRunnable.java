package unnamed;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class OrderLoadRunnable implements Runnable {

	final WeShopMyOrderView	view;

	public OrderLoadRunnable(final WeShopMyOrderView view) {

		this.view = view;
	}

	@Override
	public final void run() {

		WeShopMyOrderView.setLoading(view, true);
		try {
			// Fetches one page of 20 orders that the view's parameter filters; the page number comes
			// from the view.
			WeShopMyOrderView.setResult(view, ApiClient.getMyOrders(
					WeShopMyOrderView.getActivity(view),
					WeShopMyOrderView.getParams(view), 20,
					WeShopMyOrderView.getPage(view)));
			if (!WeShopMyOrderView.getResult(view).status.success) {
				// Cleared so that a later load can start, as after an exception.
				WeShopMyOrderView.setLoading(view, false);
				WeShopMyOrderView.getHandler(view).post(new OrderLoadFailureRunnable(this));
			} else {
				WeShopMyOrderView.showOrders(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Cleared so that a later load can start. The error is shown through the handler.
			WeShopMyOrderView.setLoading(view, false);
			WeShopMyOrderView.getHandler(view).post(new OrderLoadErrorRunnable(this, e));
		}
	}

}
