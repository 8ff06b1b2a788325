package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Re-requests order data for the new receiver with count getBuyCount(view) on a worker thread and posts the
 * result to its handler.
 */
final class ReceiverFreightTask implements Runnable {
	ReceiverFreightTask(ReceiverResultListener2 listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity ctx =
			WeShopOrderSubmitView.getActivity(listener.orderView);
			String skuParams =
			WeShopOrderSubmitView.getItem(listener.orderView).skuParams;
			int orderCount = WeShopOrderSubmitView.getBuyCount(listener.orderView);
			long receiverId =
			WeShopOrderSubmitView.getReceiverId(listener.orderView);
			long skuId =
			WeShopOrderSubmitView.getItem(listener.orderView).skuId;
			SubmitData data = ApiClient.getOrderFreight(ctx, skuParams, orderCount, receiverId, skuId);
			
			WeShopOrderSubmitView.getHandler(listener.orderView).post(new OrderSubmitUpdateTask(this, data));
		} catch (Exception e) {
			// No update is posted; the connection error shows.
			e.printStackTrace();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.orderView);
			WeShopOrderSubmitView.getHandler(listener.orderView).post(() -> WeShopOrderSubmitView.showMessage(listener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	final ReceiverResultListener2 listener;
}
