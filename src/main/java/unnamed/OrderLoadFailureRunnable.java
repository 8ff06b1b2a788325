/*
 * Shows the status message stored in the order view's result, for when the server reports an order
 * load as unsuccessful.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMyOrderView;

final class OrderLoadFailureRunnable implements Runnable {

	private OrderLoadRunnable	task;

	OrderLoadFailureRunnable(final OrderLoadRunnable task) {

		this.task = task;
	}

	@Override
	public final void run() {

		WeShopMyOrderView.showMessage(task.view,
				WeShopMyOrderView.getActivity(task.view),
				WeShopMyOrderView.getResult(task.view).status.message);
	}

}
