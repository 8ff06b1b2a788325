package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Requests order data for the working count on a worker thread and posts the result to its handler.
 */
final class CouponFetchTask implements Runnable {
	CouponFetchTask(QuantityConfirmClickListener listener) {
		confirmListener = listener;
	}

	@Override
	public final void run() {
		try {

			BaseActivity activity = WeShopOrderSubmitView
					.getActivity(confirmListener.quantityDialogListener.orderView);
			String skuParams = WeShopOrderSubmitView.getItem(
					confirmListener.quantityDialogListener.orderView).skuParams;
			int buyCount = WeShopOrderSubmitView.getPendingCount(
					confirmListener.quantityDialogListener.orderView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(
					confirmListener.quantityDialogListener.orderView);
			long skuId = WeShopOrderSubmitView.getItem(
					confirmListener.quantityDialogListener.orderView).skuId;
			SubmitData data = ApiClient.getOrderFreight(activity, skuParams,
					buyCount, receiverId, skuId);
			WeShopOrderSubmitView
					.getHandler(confirmListener.quantityDialogListener.orderView).post(
							new CouponFetchResultRunnable(this, data));
			return;
		} catch (Exception e) {
			// On failure the changed flag stays set and item.buyCount keeps the old count; the connection
			// error shows.
			e.printStackTrace();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(confirmListener.quantityDialogListener.orderView);
			WeShopOrderSubmitView.getHandler(confirmListener.quantityDialogListener.orderView).post(() -> WeShopOrderSubmitView.showMessage(confirmListener.quantityDialogListener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	final QuantityConfirmClickListener confirmListener;
}
