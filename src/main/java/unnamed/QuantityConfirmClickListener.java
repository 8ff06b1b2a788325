package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener {

	QuantityConfirmClickListener(QuantityDialogClickListener param) {
		quantityDialogListener = param;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopOrderSubmitView.m(quantityDialogListener.orderView).dismiss();
		// Refetches only if the count changed and receiver id j(view) is positive. Otherwise this
		// listener commits nothing.
		if ((false == WeShopOrderSubmitView
				.o(quantityDialogListener.orderView))
				|| (0L == WeShopOrderSubmitView
						.j(quantityDialogListener.orderView))
				|| (0L > WeShopOrderSubmitView
						.j(quantityDialogListener.orderView)))
			return;

		new Thread(new CouponFetchTask(this)).start();
	}

	final QuantityDialogClickListener quantityDialogListener;
}
