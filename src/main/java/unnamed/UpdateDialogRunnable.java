/*
 * Ends an update check that found a newer version. It reaches the options screen through the
 * check's holder, closes the shared progress dialog, and then shows info under the check_update
 * title.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3232335.OptionListActivity;
import cn.zhui.client3232335.R;

/** Shows the newer version; its download button opens the download url. */
final class UpdateDialogRunnable implements Runnable {
	private final UpdateCheckRunnable parent;
	private final String info;
	private final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable parent, String info, String downloadUrl) {
		this.parent = parent;
		this.info = info;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		// Declared final so that the anonymous download listener below can use it.
		final OptionListActivity activity = parent.holder.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.check_update).setMessage(info)
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW on the parsed url lets the system choose the app that opens
						// the download address.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
