/*
 * Runs on the given looper and turns download messages into changes to the pay activity's download
 * dialog, then hands the downloaded package to the installer. A what code of 0 sets the bar range,
 * 1 reports percent, 2 installs, and -1 shows the text stored under "error" in the message data;
 * other codes are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;

public final class ActivityMessageHandler extends Handler {
	private WeShopPayActivity activity;

	public ActivityMessageHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// When the handling thread has been interrupted, the message is skipped, but the
		// superclass handler below still runs.
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(message.what));

			switch (message.what) {
			case 0:
				WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
				break;

			case 1:
				// Percent comes from the byte counters that the download thread updates; for
				// example, 512 of 2048 bytes gives 512*100/2048 = 25. Multiplying before dividing
				// keeps integer division from turning every partial value into zero.
				int progress = activity.downloadedSize * 100 / activity.totalSize;
				WeShopPayActivity.getDownloadDialog(this.activity).setProgress(progress);
				break;

			case 2:
				WeShopPayActivity.getDownloadDialog(this.activity)
						.setMessage(this.activity.getResources().getString(R.string.alert_dialog_install_apk));
				WeShopPayActivity.installApk(this.activity, this.activity.downloadDir + "/umspay.apk");
				break;

			case -1:
				Bundle bundle = message.getData();
				String errorMessage = bundle.getString("error");
				WeShopPayActivity.getDownloadDialog(this.activity).setMessage(errorMessage);
				break;

			default:
				break;
			}
		}

		super.handleMessage(message);
	}
}
