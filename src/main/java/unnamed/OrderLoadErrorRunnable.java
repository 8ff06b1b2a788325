/*
 * Shows the message of the exception that stopped an order load, using the order view held by the
 * load task.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	private OrderLoadRunnable	task;
	private Exception			error;

	OrderLoadErrorRunnable(final OrderLoadRunnable task, final Exception error) {

		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {

		WeShopMyOrderView.showMessage(task.view,
				WeShopMyOrderView.getActivity(task.view), error.getMessage());
	}
}
