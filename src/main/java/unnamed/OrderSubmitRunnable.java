/*
 * Submits the cart as an order over HTTP and sends the user on according to the answer. It passes
 * each non-empty seller remark and each selected coupon to the cart view. It then builds the
 * submit URL from the cart id, the comment and coupon strings, the receiver id and the order
 * identity. On success it sets the cart activity's result and opens either the payment screen or
 * the order-finish action. On a server failure it posts the message to the handler, and any
 * exception posts a bad-connection message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;
import cn.zhui.client3232335.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * Every step reaches the cart view through checkout.listener.cartView.
 */
final class OrderSubmitRunnable implements Runnable {

    final CheckoutRunnable checkout;

    OrderSubmitRunnable(final CheckoutRunnable checkout) {

        this.checkout = checkout;
    }

    @Override
    public final void run() {

        try {
            // Empty remarks are skipped. A remark with merchantId 2 and text "a b" adds
            // "&sellerComment_2=a+b". The one-argument encode uses the platform default charset.
            for (int i = 0; i < checkout.listener.cartView.remarkList.size(); i++) {
                if (!checkout.listener.cartView.remarkList.get(i).remark.equals("")) {
                    WeShopOrderCartView.appendComment(checkout.listener.cartView, "&sellerComment_"
                            + checkout.listener.cartView.remarkList.get(i).merchantId + "="
                            + URLEncoder.encode(checkout.listener.cartView.remarkList.get(i).remark));
                }
            }

            for (int j = 0; j < checkout.listener.cartView.couponList.size(); j++) {
                if (checkout.listener.cartView.couponList.get(j).selected) {
                    // Only selected coupons with a chosen item are sent; -1 is skipped. For
                    // example, merchantId 4 with item 17 adds "&counponId_4=17".
                    if (checkout.listener.cartView.couponList.get(j).couponId != -1) {
                        WeShopOrderCartView.appendCoupon(checkout.listener.cartView, "&counponId_"
                                + checkout.listener.cartView.couponList.get(j).merchantId + "="
                                + checkout.listener.cartView.couponList.get(j).couponId);

                    }
                }
            }

            // These reads come after both loops, so whatever the loops passed to the cart view is
            // already in place.
            final BaseActivity activity = WeShopOrderCartView.getActivity(checkout.listener.cartView);
            final String cartId = WeShopOrderCartView.getCartId(checkout.listener.cartView);
            final String comment = WeShopOrderCartView.getCommentParam(checkout.listener.cartView);
            final String coupon = WeShopOrderCartView.getCouponParam(checkout.listener.cartView);
            final long receiverId = WeShopOrderCartView.getReceiverId(checkout.listener.cartView);
            final String orderIdentity = WeShopOrderCartView.getCartData(checkout.listener.cartView).orderIdentity;

            // With cart id "C1", empty comment and coupon strings and receiver 5, the query starts
            // "?CartID=C1&ReceiverId=5&OrderIdentity=". The identity and the common parameters
            // follow.
            final String url = ServerConfig.getBaseUrl(activity, "")
                    + ("/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension) + "?CartID="
                    + cartId + comment + coupon + "&ReceiverId=" + receiverId
                    + "&OrderIdentity=" + orderIdentity
                    + ServerConfig.getCommonParams(activity);
            // The response text is parsed into an OrderSubmitResult, whose status picks the branch
            // below.
            final OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));

            // The dialog is closed before the branch, so it closes on success and on a server
            // failure alike.
            WeShopOrderCartView.getLoadingDialog(checkout.listener.cartView).dismiss();
            if (result.status.success) {
                Intent intent = new Intent();
                // The cart activity's result is set to 10009 with an empty intent before a
                // follow-up screen starts.
                WeShopOrderCartView.getActivity(checkout.listener.cartView).setResult(
                        10009, intent);
                if (result.needPayment) {
                    intent = new Intent(WeShopOrderCartView.getActivity(checkout.listener.cartView),
                            WeShopPayActivity.class);

                    // The result's TIDs and pay type list are the only extras the pay screen
                    // receives.
                    intent.putExtra("TIDs", result.tids);
                    intent.putExtra("PayTypeList", result.payTypeList);
                    WeShopOrderCartView.getActivity(checkout.listener.cartView).startActivityForResult(intent,
                            ActionLauncher.REQUEST_CODE);
                } else {
                    intent = new Intent(WeShopOrderCartView.getActivity(checkout.listener.cartView),
                            BaseActivity.class);
                    // When no payment is needed, BaseActivity opens ORDER_FINISH with
                    // buyok set.
                    final ActionItem actionItem = new ActionItem();
                    actionItem.actionType = ActionLauncher.ORDER_FINISH;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(checkout.listener.cartView).startActivityForResult(intent,
                            ActionLauncher.REQUEST_CODE);
                }

            } else {
                // Only this failure message goes through the handler. The success branch starts
                // its activity directly from this method.
                WeShopOrderCartView.getHandler(checkout.listener.cartView).post(
                        new OrderSubmitErrorRunnable(this, result));
            }
        } catch (final Exception e) {
            // The connection error tells the user that nothing was ordered.
            WeShopOrderCartView.getLoadingDialog(checkout.listener.cartView).dismiss();
            e.printStackTrace();
            // The activity is held in a final local so the lambda can use it after the catch block
            // ends.
            final BaseActivity activity = WeShopOrderCartView.getActivity(checkout.listener.cartView);
            WeShopOrderCartView.getHandler(checkout.listener.cartView).post(() -> WeShopOrderCartView.showMessage(checkout.listener.cartView, activity, activity.getString(R.string.bad_connection)));
        }

    }

}
