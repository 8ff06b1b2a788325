/*
 * Web view client for the inner web view that records visited pages in its back history, reports
 * errors and page completion through its handler, and routes link clicks through the app's URL
 * handler. Each clicked URL first goes to that handler. One specific redirect host is sent to a
 * particular installed app when it is present; otherwise the handler's result decides whether the
 * web view loads the link or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3232335.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{

	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView webView)
	{
		this.webView = webView;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		webView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@TargetApi(8)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Cancels the load on any certificate error, so such pages are not shown.
		handler.cancel();
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// jump pages on the own server are not recorded in the history
		if (url.indexOf("Jump.aspx?") >= 0)
		{
			if (url.startsWith(ServerConfig.getBaseUrl(view.getContext(), ""))) return;
		}
		// Pushes every other URL as a history entry, reloads included.
		webView.historyback.push(new HistoryEntry(url, false, true));
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// Allows network images again once the page is done.
		view.getSettings().setBlockNetworkImage(false);

		webView.OrgTitle = view.getTitle();

		if (webView.OrgTitle == null) webView.OrgTitle = "";

		webView.mHandler.post(new PageFinishedRunnable(this));

		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		UrlActionResult result = ApiClient.handleUrl(webView.context, url);
		// Still returns false after launching the app, so the web view also loads the link itself.
		if (url.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// 查找淘宝安卓客户端的包名
			PackageManager pm = webView.context.getPackageManager();
			List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo resolveinfo : resolveinfoList)
			{
				if (resolveinfo.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					// 匹配到淘宝的包名了
					intent.setPackage(resolveinfo.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			return false;
		}
		if (result.loadInWebView)
		{
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else if (result.actionType == UrlActionType.ACTIONGROUP)
		{
			// An action group result carries a numeric id and is re-dispatched as an
			// "actionitems:" URL; a non-numeric value throws here.
			int actionId = Integer.parseInt(result.actionValue);
			ApiClient.handleUrl(webView.context, "actionitems:" + actionId);
		}
		return true;
	}
}
