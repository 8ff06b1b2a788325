package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class OrderViewSecondClickListener implements View.OnClickListener {

	public OrderViewSecondClickListener(WeShopOrderSubmitView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void onClick(View v) {
		// Every click is forwarded to WeShopOrderSubmitView.showDaysDialog; the clicked view is ignored.
		WeShopOrderSubmitView.showDaysDialog(this.orderView);
	}

	private WeShopOrderSubmitView orderView;
}
