/*
 * Submits the order on the worker thread that SubmitOrderClickListener starts. It copies the
 * comment into the buy comment and appends the chosen coupon to the deliver string. It then builds
 * the WsOrderSubmit URL from the committed item, receiver, order identity and deliver values, and
 * sends the request. A successful response opens the payment screen or the order-finish screen, a
 * refused one posts SubmitOrderResultRunnable, and an exception posts the connection error; each
 * path closes the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
	SubmitOrderTask(SubmitOrderClickListener listener) {
		submitClickListener = listener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentField(submitClickListener.orderView)
					.getText().equals(""))
				WeShopOrderSubmitView
						.setBuyComment(submitClickListener.orderView,
								WeShopOrderSubmitView
										.getCommentField(submitClickListener.orderView)
										.getText().toString());
			// -1 is the no-coupon id that CouponItemClickListener3 stores for a type 0 pick.
			if (WeShopOrderSubmitView.getCouponId(submitClickListener.orderView) != -1) {
				int couponId = WeShopOrderSubmitView.getCouponId(submitClickListener.orderView);
				WeShopOrderSubmitView.appendToDeliver(submitClickListener.orderView,
						"&couponId=" + couponId);
			}
			BaseActivity activity = WeShopOrderSubmitView
					.getActivity(submitClickListener.orderView);
			// This is the committed buyCount, not the pending count, so a picker change that was
			// never confirmed is not submitted.
			int buyCount = WeShopOrderSubmitView
					.getItem(submitClickListener.orderView).buyCount;
			long itemId = WeShopOrderSubmitView
					.getItem(submitClickListener.orderView).itemId;
			long skuId = WeShopOrderSubmitView
					.getItem(submitClickListener.orderView).skuId;
			String buyComment = WeShopOrderSubmitView
					.getBuyComment(submitClickListener.orderView);
			long receiverId = WeShopOrderSubmitView
					.getReceiverId(submitClickListener.orderView);
			String orderIdentity = WeShopOrderSubmitView
					.getOrderData(submitClickListener.orderView).orderIdentity;
			String deliver = WeShopOrderSubmitView
					.getDeliver(submitClickListener.orderView);
			// Only BuyComment is URL-encoded; orderIdentity and deliver go in as they are, so a
			// deliver ending in "&couponId=7" adds couponId as its own query parameter.
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit."
					+ ServerConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId
					+ "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment)
					+ "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity
					+ "&deliver=" + deliver + ServerConfig.getCommonParams(activity);
			// The response text is parsed into an OrderSubmitResult, whose status decides the
			// branch below.
			String res = HttpClient.request(activity,
					url, 0, true, false);
			OrderSubmitResult submitResult = new OrderSubmitResult(res);

			// The dialog is closed before branching, so the next screen or the failure message
			// shows without the loading dialog.
			WeShopOrderSubmitView.getLoadingDialog(submitClickListener.orderView)
					.dismiss();
			if (submitResult.status.success) {
				// When needPayment is set, WeShopPayActivity gets the first seller's payUserId as toUID, the trade
				// id and the pay type list.
				if (submitResult.needPayment) {
					Intent intent = new Intent(
							WeShopOrderSubmitView
									.getActivity(submitClickListener.orderView),
							WeShopPayActivity.class);
					// sellers.get(0) needs at least one seller; an empty list throws and ends up in the
					// catch.
					String shopUid = ((SellerInfo) WeShopOrderSubmitView
							.getOrderData(submitClickListener.orderView).sellers.get(0)).payUserId;
					intent.putExtra("toUID", shopUid);
					String tid = submitResult.tids;
					intent.putExtra("TID", tid);
					intent.putExtra("PayTypeList", submitResult.payTypeList);
					WeShopOrderSubmitView
							.getActivity(submitClickListener.orderView)
							.startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
				} else {
					Intent intent = new Intent(WeShopOrderSubmitView
							.getActivity(submitClickListener.orderView),
							BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					// Without payment, BaseActivity opens with action ORDER_FINISH and buyok, using the
					// first seller's userId as toUID.
					actionItem.actionType = ActionLauncher.ORDER_FINISH;
					intent.putExtra("buyok", true);
					String toUid = ((SellerInfo) WeShopOrderSubmitView
							.getOrderData(submitClickListener.orderView).sellers.get(0)).userId;
					intent.putExtra("toUID", toUid);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderSubmitView
							.getActivity(submitClickListener.orderView)
							.startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
				}
			} else {
				// The failure message is posted through its handler so that it runs on the UI
				// thread.
				WeShopOrderSubmitView.getHandler(submitClickListener.orderView)
						.post(new SubmitOrderResultRunnable(this, submitResult));

			}

		} catch (Exception e) {
			// The dialog is also closed here, to cover exceptions thrown before the dismiss in the
			// try.
			WeShopOrderSubmitView.getLoadingDialog(submitClickListener.orderView)
					.dismiss();
			e.printStackTrace();
			// The user is told that the order did not go through.
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(submitClickListener.orderView);
			// The message is posted to the view's handler, as on the refused-result path.
			WeShopOrderSubmitView.getHandler(submitClickListener.orderView).post(() -> WeShopOrderSubmitView.showMessage(submitClickListener.orderView, activity,
					activity.getString(R.string.bad_connection)));
		}
	}

	final SubmitOrderClickListener submitClickListener;
}
