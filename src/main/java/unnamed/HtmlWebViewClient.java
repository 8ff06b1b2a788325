package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3232335.HtmlModeActivity;

/**
 * The HTML mode's web view client: keeps the activity's url and title, loads images once a page
 * has finished, and runs the links of the app's own schemes.
 */
final class HtmlWebViewClient extends WebViewClient {
	private HtmlModeSetupTask setupTask;

	HtmlWebViewClient(HtmlModeSetupTask setupTask) {
		this.setupTask = setupTask;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		setupTask.host.activity.url = url;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		setupTask.host.activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
		CookieSyncManager.getInstance().sync();
	}

	/** Any SSL error cancels the load. */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	/** mailto, geo and tel links go to another app; links of the app's own schemes run here. */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		HtmlModeActivity activity = setupTask.host.activity;
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		UrlActionResult result = ApiClient.handleUrl(activity, url);
		if (result.loadInWebView)
			return false;
		if (result.actionType == UrlActionType.ACTIONGROUP)
			ApiClient.handleUrl(activity, "actionitems:" + result.actionValue);
		return true;
	}
}
