package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {

	public SubmitOrderClickListener(WeShopOrderSubmitView view) {
		orderView = view;
	}

	@Override
	public final void onClick(View v) {
		// Submits only when getOrderData(view).receiver is set; otherwise the user is asked to fill in a receiving
		// address.
		if (WeShopOrderSubmitView.getOrderData(this.orderView).receiver != null) {
			// SubmitOrderTask dismisses this dialog on both success and failure.
			WeShopOrderSubmitView.getLoadingDialog(this.orderView).show();
			new Thread(new SubmitOrderTask(this)).start();
			return;
		}
		WeShopOrderSubmitView.showMessage(this.orderView, WeShopOrderSubmitView.getActivity(this.orderView), "请填写收货地址！");
	}

	final WeShopOrderSubmitView orderView;
}
