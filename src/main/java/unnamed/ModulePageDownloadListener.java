/*
 * Asks the user to confirm each download the WebView starts, on MyApplication.currentContext.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {

	public ModulePageDownloadListener(final ModulePageView view) {
	}

	public final void onDownloadStart(final String url,
			final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// Only the url goes on, to the OK listener. The user agent, content disposition, mime type
		// and length are not passed.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.notice)
				.setMessage(R.string.confirmdownload)
				.setPositiveButton(R.string.ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadCancelListener(this))

				.show();
	}
}
