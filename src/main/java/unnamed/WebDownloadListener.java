/*
 * Asks before each download the detail WebView starts. A confirm dialog offers ok, which hands the
 * URL to DownloadConfirmListener, and cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.view.WeShopAroundDetailView;

public final class WebDownloadListener
  implements DownloadListener
{
  public WebDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // The dialog is built on the application's shared current context, not on the detail view.
    new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(R.string.confirmdownload).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
  }
}
