package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Posted to handler l, so it runs on the UI thread and shows the server's failure text result.b.b.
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
		String str = result.status.message;
		WeShopOrderSubmitView.showMessage(submitTask.submitClickListener.orderView, ctx,
				str);
	}
}
