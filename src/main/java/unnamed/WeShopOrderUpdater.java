/*
 * Forwards an order result to the order view given at construction, which displays it through its
 * showOrder method.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopMyOrderView;

public class WeShopOrderUpdater {

	public final WeShopMyOrderView orderView;

	public WeShopOrderUpdater(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public void showOrder(MyOrderResult result) {
		orderView.showOrder(result);
	}

}
