/*
 * Shows the server's status message for a failed order submission on the cart view reached through
 * the submit task. OrderSubmitRunnable posts it to the cart view's handler.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderCartView;

final class OrderSubmitErrorRunnable implements Runnable {

	private OrderSubmitRunnable	task;
	private OrderSubmitResult	result;

	OrderSubmitErrorRunnable(
			final OrderSubmitRunnable task, final OrderSubmitResult result) {

		this.task = task;
		this.result = result;

	}

	@Override
	public final void run() {

		WeShopOrderCartView.showMessage(task.checkout.listener.cartView,
				WeShopOrderCartView.getActivity(task.checkout.listener.cartView),
				result.status.message);
	}

}
