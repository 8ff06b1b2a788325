package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class OrderViewFirstClickListener implements View.OnClickListener {

	public OrderViewFirstClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Every click is forwarded to WeShopOrderSubmitView.showCouponDialog; the clicked view is ignored.
		WeShopOrderSubmitView.showCouponDialog(this.orderView);
	}

	private WeShopOrderSubmitView orderView;
}
