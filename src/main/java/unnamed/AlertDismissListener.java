/*
 * Dismisses the dialog whose button was pressed; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/** Closes a page's alert. */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	AlertDismissListener(WebChromeClient owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
