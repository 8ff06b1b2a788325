package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Requests order data for the working count on a worker thread and posts the result to handler l.
 */
final class CouponFetchTask implements Runnable {
	CouponFetchTask(QuantityConfirmClickListener param) {
		confirmListener = param;
	}

	@Override
	public final void run() {
		try {

			BaseActivity activity = WeShopOrderSubmitView
					.getActivity(confirmListener.quantityDialogListener.orderView);
			String skuParams = WeShopOrderSubmitView.h(
					confirmListener.quantityDialogListener.orderView).skuParams;
			int buyCount = WeShopOrderSubmitView.n(
					confirmListener.quantityDialogListener.orderView);
			long receiverId = WeShopOrderSubmitView.j(
					confirmListener.quantityDialogListener.orderView);
			long skuId = WeShopOrderSubmitView.h(
					confirmListener.quantityDialogListener.orderView).skuId;
			SubmitData localSubmitData = ApiClient.getOrderFreight(activity, skuParams,
					buyCount, receiverId, skuId);
			WeShopOrderSubmitView
					.l(confirmListener.quantityDialogListener.orderView).post(
							new CouponFetchResultRunnable(this, localSubmitData));
			return;
		} catch (Exception localException) {
			// On failure the changed flag stays set and h.g keeps the old count; the connection
			// error shows.
			localException.printStackTrace();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(confirmListener.quantityDialogListener.orderView);
			WeShopOrderSubmitView.l(confirmListener.quantityDialogListener.orderView).post(() -> WeShopOrderSubmitView.showMessage(confirmListener.quantityDialogListener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	final QuantityConfirmClickListener confirmListener;
}
