/*
 * Requests the cart's shipping fee on the thread ReceiverResultListener starts. It builds the
 * calculator URL from the cart id, the chosen receiver's city id and the cart view's receiver id.
 * The answer is parsed into a ShippingResult and handed to ShippingApplyRunnable through the cart
 * view's handler, which updates the views.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderCartView;

final class ShippingCalcRunnable implements Runnable {

	final ReceiverResultListener	listener;
	private ReceiverInfo			receiverInfo;

	ShippingCalcRunnable(final ReceiverResultListener listener,
			final ReceiverInfo info) {

		this.listener = listener;
		receiverInfo = info;
	}

	@Override
	public final void run() {

		try {

			final BaseActivity activity = WeShopOrderCartView.getActivity(listener.cartView);
			final String cartId = WeShopOrderCartView.getCartId(listener.cartView);
			final int cityId = receiverInfo.cityId;
			final long receiverId = WeShopOrderCartView.getReceiverId(listener.cartView);
			// With cart id "C1", city 12 and receiver 5, the query reads
			// "?&cartId=C1&cityId=12&receiverId=5", followed by the common parameters.
			final String url = ServerConfig.getBaseUrl(activity,
					"")
					+ ("/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.pageExtension)
					+ "?&cartId="
					+ cartId
					+ "&cityId="
					+ cityId
					+ "&receiverId=" + receiverId
					+ ServerConfig.getCommonParams(activity);
			final ShippingResult result = new ShippingResult(HttpClient.request(activity, url, 0, true, false));
			WeShopOrderCartView.getHandler(listener.cartView).post(new ShippingApplyRunnable(this,
					result));
		} catch (final Exception e) {
			// Errors are only logged. Nothing is posted, so the cart keeps its previous shipping
			// text and total.
			e.printStackTrace();
		}
	}

}
