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

  /**
   * Asks for confirmation before any download. The dialog is attached to the current activity, and
   * the confirm listener receives the URL.
   */
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentContext).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
