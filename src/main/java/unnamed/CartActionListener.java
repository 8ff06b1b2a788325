/*
 * Handles a click on the cart view by launching the cart data's action item from the cart view's
 * activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CartActionListener implements View.OnClickListener {

	private WeShopOrderCartView	cartView;

	public CartActionListener(final WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(final View view) {

		ActionLauncher.launch(WeShopOrderCartView.getActivity(cartView),
				WeShopOrderCartView.getCartData(cartView).actionItem, null);
	}

}
