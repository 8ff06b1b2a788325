/*
 * Handles page events of the shop detail WebView. A finished page turns on network images and
 * syncs cookies, and load errors become a toast through the view's handler. SSL errors cancel the
 * load. Each link goes through ApiClient.handleUrl to decide whether the WebView loads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3232335.view.WeShopAroundDetailView;

public final class AroundWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView view;

  public AroundWebViewClient(WeShopAroundDetailView detailView)
  {
    this.view = detailView;
  }

  @Override
  public final void onPageFinished(WebView webView, String url)
  {
    webView.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(webView, url);
  }

  @Override
  public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
  {
    // The toast is posted rather than shown directly, so it runs on the thread of the view's
    // handler.
    WeShopAroundDetailView.getHandler(this.view).post(new AroundWebErrorToast(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    boolean handled = true;
    // The URL goes through handleUrl before any check, so it is also called for the redirect links
    // handled below.
    UrlActionResult action = ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.view), url);
    // Links with this prefix are opened in the first installed app whose package name matches.
    // Returning false then lets the WebView load the link as well.
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      for (ResolveInfo info : WeShopAroundDetailView.getActivity(this.view).getPackageManager().queryIntentActivities(intent, 0))
      {
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
          break;
        }
      }
      return false;
    }
    // False lets the WebView load the URL itself. True, kept for the other cases, stops it.
    if (action.loadInWebView)
    {
      super.shouldOverrideUrlLoading(webView, url);
      handled = false;
    }
    else if (action.actionType == UrlActionType.ACTIONGROUP)
    {
      // An action group is passed on to handleUrl again with its numeric id after the actionitems
      // prefix. A non-numeric value throws NumberFormatException.
      int groupId = Integer.parseInt(action.actionValue);
      ApiClient.handleUrl(WeShopAroundDetailView.getActivity(this.view), "actionitems:" + groupId);
    }
    return handled;
  }
}
