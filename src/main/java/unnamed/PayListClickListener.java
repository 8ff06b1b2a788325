/*
 * Click handler for a pay list row that starts PayTask2 with the activity's action item and the
 * row's pay type. Type 1 starts only when the network check passes and shows no dialog. Type 2
 * first shows a progress dialog and stores it on the activity. Any other type does nothing, since
 * the switch has no other case.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3232335.PaylistActivity;
import cn.zhui.client3232335.R;

final class PayListClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position;

	PayListClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		switch (((PayListItem) this.adapter.items.get(this.position)).payType) {
		case 1:
			if (new NetworkChecker(adapter.activity).isConnected()) {
				new PayTask2(adapter.activity, adapter.activity.actionItem,
						this.adapter.context,
						((PayListItem) this.adapter.items.get(this.position)).payType).execute();
			}
			break;

		case 2:
			// The progress dialog is stored through the activity's static setter before the task
			// starts.
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(
					adapter.activity, "", this.adapter.activity.getString(R.string.lbDlgProgressMessage)));
			new PayTask2(adapter.activity, adapter.activity.actionItem,
					this.adapter.context,
					((PayListItem) this.adapter.items.get(this.position)).payType).execute();
			break;
		}
	}
}
