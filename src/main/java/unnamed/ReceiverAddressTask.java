package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Fetches the receiver address off the UI thread, then opens action RECEIVER_ADDRESSES for request REQUEST_CODE, which
 * ReceiverResultListener2 handles.
 */
final class ReceiverAddressTask implements Runnable {
	ReceiverAddressTask(ReceiverAddressClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			Context context = WeShopOrderSubmitView.getActivity(listener.orderView);
			ReceiverAddress address = ApiClient.getReceiverAddress(context);
			Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(listener.orderView),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.RECEIVER_ADDRESSES;
			intent.putExtra("ReceiverInfo", address);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(listener.orderView).startActivityForResult(
					intent, ActionLauncher.REQUEST_CODE);
			WeShopOrderSubmitView.getLoadingDialog(listener.orderView).dismiss();
		} catch (Exception e) {
			// On failure the dialog closes and the connection error shows; no screen is opened.
			e.printStackTrace();
			WeShopOrderSubmitView.getLoadingDialog(listener.orderView).dismiss();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.orderView);
			WeShopOrderSubmitView.getHandler(listener.orderView).post(() -> WeShopOrderSubmitView.showMessage(listener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	private ReceiverAddressClickListener listener;
}
