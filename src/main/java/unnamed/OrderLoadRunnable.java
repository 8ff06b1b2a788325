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
			// Fetches one page of 20 orders for the signed-in user; the page number comes from the
			// view.
			WeShopMyOrderView.setResult(view, ApiClient.loadOrders(
					WeShopMyOrderView.getActivity(view),
					WeShopMyOrderView.getActivity(view).userInfo.userId, 20,
					WeShopMyOrderView.getPage(view)));
			if (!WeShopMyOrderView.getResult(view).status.success) {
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
