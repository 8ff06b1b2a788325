package unnamed;

import android.content.DialogInterface;

/** Turns down the offer of the missing pay plug-in. The task is not kept. */
public final class PayAlertNegativeListener implements DialogInterface.OnClickListener {
	public PayAlertNegativeListener(PayTask3 task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
