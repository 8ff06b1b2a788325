/*
 * Closes a pay-result dialog, then ends the pay list screen with the action item's uiControl as
 * its result code, the same as a successful payment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.PaylistActivity;

public final class PayResultDialogListener implements
		DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayResultDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
