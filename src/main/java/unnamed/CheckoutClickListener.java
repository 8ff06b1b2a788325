/*
 * Starts checkout when clicked. If the cart data has no receiver, it shows a prompt asking for a
 * delivery address and stops. Otherwise it shows the cart view's loading dialog and posts a
 * CheckoutRunnable to the cart view's handler. OrderSubmitRunnable later closes that same dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {

    final WeShopOrderCartView cartView;

    public CheckoutClickListener(final WeShopOrderCartView cartView) {

        this.cartView = cartView;
    }

    @Override
    public final void onClick(final View view) {

        // The receiver is set by ReceiverResultListener once an address screen returns one.
        if (null == WeShopOrderCartView.getCartData(cartView).receiver) {
            WeShopOrderCartView.showMessage(cartView,
                    WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
        } else {
            WeShopOrderCartView.getLoadingDialog(cartView).show();
            WeShopOrderCartView.getHandler(cartView).post(new CheckoutRunnable(this));
        }
    }
}
