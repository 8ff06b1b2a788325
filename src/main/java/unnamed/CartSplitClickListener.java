/*
 * On click, opens the cart view's coupon dialog for one cart item's merchant, passing that
 * merchant's info list and coupon list from the maps held by the adapter's cart view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderCartView;

final class CartSplitClickListener implements View.OnClickListener {

	private CartItem item;
	private OrderCartAdapter adapter;

	CartSplitClickListener(OrderCartAdapter orderCartAdapter, CartItem cartItem)
	{
		adapter = orderCartAdapter;
		item = cartItem;
	}

	public final void onClick(View view) {
		WeShopOrderCartView.showCouponDialog(adapter.view,
				item.merchantId, adapter.view.merchantInfos.get(Integer.valueOf(item.merchantId)), adapter.view.merchantCoupons.get(item.merchantId));
	}
}
