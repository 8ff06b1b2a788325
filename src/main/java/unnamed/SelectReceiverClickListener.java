/*
 * Returns the tapped address to the activity's caller. The ReceiverInfo at this position goes in
 * as a Serializable extra, the result is set to 10002 and the activity finishes, with the progress
 * dialog shown and dismissed within the same click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectReceiverClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	SelectReceiverClickListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
		final Intent intent = new Intent();
		final Serializable receiverInfo = (Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).items.get(position);
		intent.putExtra("ReceiverInfo", receiverInfo);
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
	}
}
