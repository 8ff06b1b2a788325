package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	public ReceiverAddressClickListener(WeShopOrderSubmitView param) {
		orderView = param;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopOrderSubmitView.e(this.orderView).show();
		// When b(view).a is false, opens action 211 with IsFirst set instead of loading the
		// receiver address.
		if (false == WeShopOrderSubmitView.getOrderData(this.orderView).hasReceiver) {
			Intent localIntent1 = new Intent(
					WeShopOrderSubmitView.getActivity(this.orderView),
					BaseActivity.class);

			String tmpFirst = "IsModify";
			boolean bool = false;
			localIntent1.putExtra(tmpFirst, bool);

			String tmpFirst2 = "IsFirst";
			boolean bool2 = true;
			localIntent1.putExtra(tmpFirst2, bool2);
			ActionItem localActionItem = new ActionItem();
			int i = 211;
			localActionItem.actionType = i;
			localIntent1.putExtra("ActionItem", localActionItem);
			WeShopOrderSubmitView.getActivity(this.orderView).startActivityForResult(
					localIntent1, ActionLauncher.REQUEST_CODE);
			// Nothing is loaded in this branch, so the dialog closes right after the activity
			// starts.
			WeShopOrderSubmitView.e(this.orderView).dismiss();
			return;
		}
		// Otherwise the address is loaded on a worker thread, and the task dismisses the dialog.
		new Thread(new ReceiverAddressTask(this)).start();
	}

	final WeShopOrderSubmitView orderView;
}
