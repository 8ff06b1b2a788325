/*
 * Handles WebView events for the module page. When a page finishes, it turns images on, shows the
 * WebView, clears the loading flag and syncs cookies. It sends mailto, geo and tel links to other
 * apps and passes other links to ApiClient.handleUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView view;

	public ModulePageWebViewClient(final ModulePageView view) {
		this.view = view;
	}

	public final void onPageStarted(WebView view, final String url,
			Bitmap favicon) {
		ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void onReceivedSslError(final WebView view,
			SslErrorHandler handler, SslError error) {
		// Any SSL error cancels the load, so the page does not load.
		handler.cancel();
	}

	public final void onPageFinished(WebView view, final String url) {
		ApiClient.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Network images are allowed again once the page has finished, and the WebView is made
		// visible.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(android.view.View.VISIBLE);
		// The WebView parameter hides the field here, so this.view is the module page whose
		// loading flag is cleared.
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Returning true means WebView does not load the url itself. When the loadInWebView of ApiClient's result
	 * is true, this returns false and WebView loads the url.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean continueLoading = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			// These schemes go to whatever app handles ACTION_VIEW, and true is returned so the
			// WebView does not load them.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
		} else {
			UrlActionResult actionResult = ApiClient.handleUrl(
					ModulePageView.getActivity(this.view), url);
			if (actionResult.loadInWebView) {
				// super loading
				super.shouldOverrideUrlLoading(view, url);
				continueLoading = false;
			} else if (actionResult.actionType == UrlActionType.ACTIONGROUP) {
				// actionValue must be numeric. A NumberFormatException from parseInt is not caught here.
				int groupId = Integer.parseInt(actionResult.actionValue);
				// An action group is sent back through handleUrl as "actionitems:<id>", for
				// example "actionitems:12".
				ApiClient.handleUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupId);
			}
		}
		return continueLoading;
	}
}
