/*
 * When the web view starts a download, asks the user to confirm in a dialog shown on the
 * application's current context. The confirm handler receives the URL and the cancel handler only
 * this listener; the web view passed in is not stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener
{
	public DownloadStartListener(InnerWebView webView)
	{

	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.ic_menu_info)
				.setTitle(R.string.MessageBox_MessageTitle).setMessage(R.string.DownloadFile_ConfirmMessage_Download)
				.setPositiveButton(R.string.MessageBox_Confirm, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.MessageBox_Cancel,new DownloadCancelListener(this));
		builder.show();
	}
}
