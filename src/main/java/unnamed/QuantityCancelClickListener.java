package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener  implements View.OnClickListener {
	QuantityCancelClickListener(QuantityDialogClickListener param) {
		quantityDialogListener = param;
	}

	@Override
	public final void onClick(View paramView) {
		// This only hides the reused dialog; any count already picked on the range stays recorded.
		WeShopOrderSubmitView.m(quantityDialogListener.orderView).dismiss();
	}

	private QuantityDialogClickListener quantityDialogListener;
}
