/*
 * Receives each count from the quantity range control and rejects counts above item.stock. Any
 * other count is stored as the pending count and raises the changed flag that
 * QuantityConfirmClickListener checks.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements QuantityChangeCallback {
	QuantityChangeListener(QuantityDialogClickListener listener) {
		quantityDialogListener = listener;
	}

	@Override
	public final void onChange(int count) {
		// A count above item.stock only triggers a short toast, and is not stored.
		if (count > WeShopOrderSubmitView.getItem(quantityDialogListener.orderView).stock) {
			Toast.makeText(
					WeShopOrderSubmitView.getActivity(quantityDialogListener.orderView),
					WeShopOrderSubmitView.getActivity(quantityDialogListener.orderView)
							.getString(R.string.weshop_order_quantity_over), Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// The flag is only ever raised here, never cleared, so going from 2 to 3 and back to 2
		// leaves it set and confirm still refetches.
		if (count != WeShopOrderSubmitView
				.getPendingCount(quantityDialogListener.orderView)) {
			WeShopOrderSubmitView.setCountChanged(quantityDialogListener.orderView, true);
		}
		WeShopOrderSubmitView.setPendingCount(quantityDialogListener.orderView, count);
	}

	private QuantityDialogClickListener quantityDialogListener;
}
