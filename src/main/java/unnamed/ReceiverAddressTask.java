package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Fetches the receiver address off the UI thread, then opens action 210 for request 60234, which
 * ReceiverResultListener2 handles.
 */
final class ReceiverAddressTask implements Runnable {
	ReceiverAddressTask(ReceiverAddressClickListener param) {
		listener = param;
	}

	@Override
	public final void run() {
		try {
			Context localContext1 = WeShopOrderSubmitView.getActivity(listener.orderView);
			ReceiverAddress localReceiverAddress = ApiClient.getReceiverAddress(localContext1);
			Intent localIntent = new Intent(
					WeShopOrderSubmitView.getActivity(listener.orderView),
					BaseActivity.class);
			ActionItem localActionItem = new ActionItem();
			int i = 210;
			localActionItem.actionType = i;
			localIntent.putExtra("ReceiverInfo", localReceiverAddress);
			localIntent.putExtra("ActionItem", localActionItem);
			WeShopOrderSubmitView.getActivity(listener.orderView).startActivityForResult(
					localIntent, ActionLauncher.REQUEST_CODE);
			WeShopOrderSubmitView.e(listener.orderView).dismiss();
		} catch (Exception localException) {
			// On failure the dialog closes and the connection error shows; no screen is opened.
			localException.printStackTrace();
			WeShopOrderSubmitView.e(listener.orderView).dismiss();
			final BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.orderView);
			WeShopOrderSubmitView.l(listener.orderView).post(() -> WeShopOrderSubmitView.showMessage(listener.orderView, activity, activity.getString(R.string.bad_connection)));
		}
	}

	private ReceiverAddressClickListener listener;
}
