/*
 * Shows a long toast with the page-load error text, a colon and the WebView's error description.
 * It is posted by the web client to the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopAroundDetailView;

final class AroundWebErrorToast
  implements Runnable
{
  private AroundWebViewClient client;
  private String message;

  AroundWebErrorToast(AroundWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    // The activity serves both as the toast context and as the source of the error text.
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.view), WeShopAroundDetailView.getActivity(this.client.view).getString(R.string.page_load_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
