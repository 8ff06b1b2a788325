/*
 * Tap handler for the receiver area; it shows the loading dialog first. When the order has no
 * receiver, it opens the add-receiver screen; otherwise it starts ReceiverAddressTask to fetch
 * addresses and open the list. Both screens are started with REQUEST_CODE so that
 * ReceiverResultListener2 can take the returned receiver.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	public ReceiverAddressClickListener(WeShopOrderSubmitView view) {
		orderView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getLoadingDialog(this.orderView).show();
		// When getOrderData(view).hasReceiver is false, opens action RECEIVER_ADD with IsFirst set instead of loading the
		// receiver address.
		if (false == WeShopOrderSubmitView.getOrderData(this.orderView).hasReceiver) {
			Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(this.orderView),
					BaseActivity.class);

			intent.putExtra("IsModify", false);

			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.RECEIVER_ADD;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(this.orderView).startActivityForResult(
					intent, ActionLauncher.REQUEST_CODE);
			// Nothing runs in the background on this path, so the dialog is closed here; on the
			// other path ReceiverAddressTask closes it.
			WeShopOrderSubmitView.getLoadingDialog(this.orderView).dismiss();
			return;
		}
		new Thread(new ReceiverAddressTask(this)).start();
	}

	final WeShopOrderSubmitView orderView;
}
