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
		// When getOrderData(view).hasReceiver is false, opens action 211 with IsFirst set instead of loading the
		// receiver address.
		if (false == WeShopOrderSubmitView.getOrderData(this.orderView).hasReceiver) {
			Intent intent = new Intent(
					WeShopOrderSubmitView.getActivity(this.orderView),
					BaseActivity.class);

			String tmpFirst = "IsModify";
			boolean bool = false;
			intent.putExtra(tmpFirst, bool);

			String tmpFirst2 = "IsFirst";
			boolean bool2 = true;
			intent.putExtra(tmpFirst2, bool2);
			ActionItem actionItem = new ActionItem();
			int i = 211;
			actionItem.actionType = i;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getActivity(this.orderView).startActivityForResult(
					intent, ActionLauncher.REQUEST_CODE);
			// Nothing is loaded in this branch, so the dialog closes right after the activity
			// starts.
			WeShopOrderSubmitView.getLoadingDialog(this.orderView).dismiss();
			return;
		}
		// Otherwise the address is loaded on a worker thread, and the task dismisses the dialog.
		new Thread(new ReceiverAddressTask(this)).start();
	}

	final WeShopOrderSubmitView orderView;
}
