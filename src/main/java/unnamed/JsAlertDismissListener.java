package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that shows a page's alert. */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	public JsAlertDismissListener(JsAlertChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
