/*
 * Dismisses the dialog it is set on, whichever button index the click carries.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
public final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	public JsAlertCancelListener(InnerWebChromeClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
