package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class OrderViewSecondClickListener implements View.OnClickListener {

	public OrderViewSecondClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View paramView) {
		// Every click is forwarded to WeShopOrderSubmitView.d; the clicked view is ignored.
		WeShopOrderSubmitView.d(this.orderView);
	}

	private WeShopOrderSubmitView orderView;
}
