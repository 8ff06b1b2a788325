/*
 * Dialog button handler that starts the plugin package download. It creates a horizontal,
 * non-cancellable progress dialog and stores it on the pay activity, where the message handler
 * updates it. It then shows the dialog, starts the download thread, and dismisses the dialog that
 * was clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public UpdateClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog must be stored before the thread starts, because the handler reads it back
		// through the static getter on the thread's first message.
		WeShopPayActivity.setDownloadDialog(this.activity, new ProgressDialog(this.activity));
		WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(this.activity).setTitle(this.activity.getResources().getString(R.string.alert_title));
		WeShopPayActivity.getDownloadDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.alert_dialog_downing_apk));
		WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
		// Back press and outside touch are both turned off, so the dialog stays visible through
		// the download.
		WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
		// Setting 0 and then adding 1 leaves the bar at 1 before any data arrives.
		WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(this.activity).show();
		new ApkDownloadThread(this).start();

		dialog.dismiss();
	}
}
