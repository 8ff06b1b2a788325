package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements QuantityChangeCallback {
	QuantityChangeListener(QuantityDialogClickListener param) {
		quantityDialogListener = param;
	}

	@Override
	public final void onChange(int paramInt) {
		// A count above h.e only triggers a short toast, and is not stored.
		if (paramInt > WeShopOrderSubmitView.h(quantityDialogListener.orderView).stock) {
			Toast.makeText(
					WeShopOrderSubmitView.getActivity(quantityDialogListener.orderView),
					WeShopOrderSubmitView.getActivity(quantityDialogListener.orderView)
							.getString(R.string.weshop_order_quantity_over), 0)
					.show();
			return;
		}
		// A count that differs from the working one marks the quantity as changed for the confirm
		// button.
		if (paramInt != WeShopOrderSubmitView
				.n(quantityDialogListener.orderView)) {
			WeShopOrderSubmitView.a(quantityDialogListener.orderView, true);
		}
		WeShopOrderSubmitView.a(quantityDialogListener.orderView, paramInt);
	}

	private QuantityDialogClickListener quantityDialogListener;
}
