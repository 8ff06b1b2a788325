package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditReceiverClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;
	
	EditReceiverClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		// Opens BaseActivity with action type RECEIVER_DETAIL and the address to edit, under request code
		// 60234. The progress dialog is dismissed right after the start call, not when that screen
		// returns.
		final Intent intent = new Intent(adapter.activity,BaseActivity.class);
		final Serializable receiverInfo = (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).items.get(position);
		intent.putExtra("ReceiverInfo", receiverInfo);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = ActionLauncher.RECEIVER_DETAIL;
		intent.putExtra("ActionItem", actionItem);
		adapter.activity.startActivityForResult(intent, ActionLauncher.REQUEST_CODE);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
