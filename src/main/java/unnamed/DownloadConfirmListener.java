/*
 * Only the URL is kept; the DownloadListener argument is dropped.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3232335.MyApplication;

/** Hands a confirmed download's URL on to whatever opens it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts an ACTION_VIEW intent for the URL from MyApplication.currentContext, so the
		// system picks the app; that context must already be set when the click comes.
		MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
