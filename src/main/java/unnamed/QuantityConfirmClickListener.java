/*
 * Confirm button of the quantity dialog: it always closes the dialog. It then starts
 * CouponFetchTask on a new thread only when the count changed and the receiver id is positive, and
 * CouponFetchResultRunnable later commits the count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener {

	QuantityConfirmClickListener(QuantityDialogClickListener listener) {
		quantityDialogListener = listener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(quantityDialogListener.orderView).dismiss();
		// Refetches only if the count changed and receiver id getReceiverId(view) is positive. Otherwise this
		// listener commits nothing.
		if ((false == WeShopOrderSubmitView
				.isCountChanged(quantityDialogListener.orderView))
				|| (0L == WeShopOrderSubmitView
						.getReceiverId(quantityDialogListener.orderView))
				|| (0L > WeShopOrderSubmitView
						.getReceiverId(quantityDialogListener.orderView)))
			return;

		// Each confirm starts a fresh thread, and this listener is passed so the task can reach
		// orderView.
		new Thread(new CouponFetchTask(this)).start();
	}

	final QuantityDialogClickListener quantityDialogListener;
}
