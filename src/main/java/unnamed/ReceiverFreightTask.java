package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Re-requests order data for the new receiver with count B(view) on a worker thread and posts the
 * result to handler l.
 */
final class ReceiverFreightTask implements Runnable {
	ReceiverFreightTask(ReceiverResultListener2 param) {
		listener = param;
	}

	@Override
	public final void run() {
		try {
			BaseActivity ctx =
			WeShopOrderSubmitView.getActivity(listener.orderView);
			String randomParam =
			WeShopOrderSubmitView.h(listener.orderView).skuParams;
			int orderCount = WeShopOrderSubmitView.B(listener.orderView);
			long receiverId =
			WeShopOrderSubmitView.j(listener.orderView);
			long skuId =
			WeShopOrderSubmitView.h(listener.orderView).skuId;
			SubmitData localSubmitData = ApiClient.getOrderFreight(ctx, randomParam, orderCount, receiverId, skuId);
			
			WeShopOrderSubmitView.l(listener.orderView).post(new OrderSubmitUpdateTask(this, localSubmitData));
		} catch (Exception localException) {
			// No update is posted; the connection error shows.
			localException.printStackTrace();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.orderView);
			WeShopOrderSubmitView.l(listener.orderView).post(() -> WeShopOrderSubmitView.showMessage(listener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	final ReceiverResultListener2 listener;
}
