/*
 * Cancel button of the quantity dialog: it only closes the dialog, and the next open resets the
 * working count from item.buyCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener  implements View.OnClickListener {
	QuantityCancelClickListener(QuantityDialogClickListener listener) {
		quantityDialogListener = listener;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(quantityDialogListener.orderView).dismiss();
	}

	private QuantityDialogClickListener quantityDialogListener;
}
