/*
 * Dismisses the dialog it is attached to and starts nothing; the DownloadListener passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
