package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Posted to the view's handler, so it runs on the UI thread and shows the server's failure text result.status.message.
 */
final class SubmitOrderResultRunnable implements Runnable {
	SubmitOrderResultRunnable(SubmitOrderTask task, OrderSubmitResult result) {
		submitTask = task;
		this.result = result;
	}

	private SubmitOrderTask submitTask;
	private OrderSubmitResult result;

	@Override
	public final void run() {
		BaseActivity ctx = WeShopOrderSubmitView
				.getActivity(submitTask.submitClickListener.orderView);
		String message = result.status.message;
		WeShopOrderSubmitView.showMessage(submitTask.submitClickListener.orderView, ctx,
				message);
	}
}
