/*
 * Prepares the HTML-mode screen. It resets the page title, takes the home URL from the page
 * settings, hands each toolbar button view to the activity, attaches or hides the floating
 * controls, configures the WebView and loads the start URL. When showToolbar is set, the back,
 * forward, refresh and floating buttons get listeners that keep this task as their link to the
 * activity. Otherwise the floating and menu buttons are hidden. The URL is logged once loading has
 * been requested.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.JavascriptInterface;
import cn.zhui.client3232335.R;

final class HtmlModeSetupTask implements Runnable {
    final HtmlModeContext host;

    HtmlModeSetupTask(HtmlModeContext context) {
	host = context;
    }

    @Override
    public final void run() {
	host.activity.pageTitle = "";
	host.activity.url = host.activity.pageSettings.homeUrl;
	HtmlModeActivity activity = host.activity;
	// Each view is looked up by id and passed to the activity before any listener is attached
	// below.
	HtmlModeActivity.bindToolbar(activity,
				     (LinearLayout) activity
					 .findViewById(R.id.htmltoolbar));
	HtmlModeActivity.bindBackButton(activity,
					(ImageView) activity
					    .findViewById(R.id.htmlbuttonBack));
	HtmlModeActivity.bindForwardButton(activity,
					   (ImageView) activity
					       .findViewById(R.id.htmlbuttonForward));
	HtmlModeActivity.bindRefreshButton(activity,
					   (ImageView) activity
					       .findViewById(R.id.htmlbuttonRefresh));
	HtmlModeActivity.bindHomeButton(activity,
					(ImageView) activity
					    .findViewById(R.id.htmlbuttonHome));
	HtmlModeActivity.bindCloseButton(activity,
					 (ImageView) activity
					     .findViewById(R.id.htmlbuttonClose));
	HtmlModeActivity.bindMenuButton(activity,
					(ImageView) activity
					    .findViewById(R.id.htmlbuttonMenu));
	// The toolbar starts hidden whatever showToolbar says; only the floating controls depend on
	// it.
	HtmlModeActivity.getToolbar(host.activity).setVisibility(View.GONE);
	if (host.activity.pageSettings.showToolbar) {
	    HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new BackClickListener(this));
	    HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ForwardClickListener(this));
	    HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new RefreshClickListener(this));
	    // The floating back button gets both a click listener, HomeClickListener, and a touch
	    // listener below it.
	    HtmlModeActivity.getFloatingBackButton(host.activity).setOnClickListener(new HomeClickListener(this));
	    HtmlModeActivity.getFloatingBackButton(host.activity).setOnTouchListener(new HtmlTouchListener(this));
	    HtmlModeActivity.getFloatingMenuButton(host.activity).setOnTouchListener(new ToolbarTouchListener(this));
	} else {
	    HtmlModeActivity.getFloatingBackButton(host.activity).setVisibility(View.GONE);
	    HtmlModeActivity.getFloatingMenuButton(host.activity).setVisibility(View.GONE);
	    HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
	}

	host.activity.webView = (WebView) host.activity
					    .findViewById(R.id.webView);
	// JavaScript must be on for page scripts to call the zhuievent interface added further down.
	host.activity.webView.getSettings().setJavaScriptEnabled(true);
	// The WebView stores neither form entries nor passwords.
	host.activity.webView.getSettings().setSaveFormData(false);
	host.activity.webView.getSettings().setSavePassword(false);
	host.activity.webView.getSettings().setSupportZoom(false);
	host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	host.activity.webView.requestFocus(View.FOCUS_DOWN);
	// Database and DOM storage let pages keep data through the Web Storage and database APIs.
	host.activity.webView.getSettings().setDatabaseEnabled(true);
	host.activity.webView.getSettings().setDomStorageEnabled(true);
	host.activity.webView
	    .setWebChromeClient(new FileChooserChromeClient(this,
				    (new WebChromeClient())));
	host.activity.webView.setOnTouchListener(new FocusTouchListener(this));
	// Downloads go to ModulePageDownloadListener, which is given null rather than this task.
	host.activity.webView.setDownloadListener(new ModulePageDownloadListener(null));
	host.activity.webView.getSettings().setSupportMultipleWindows(false);
	// A wide view port makes the WebView honour the page's viewport meta tag.
	host.activity.webView.getSettings().setUseWideViewPort(true);
	host.activity.webView.getSettings()
	    .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	host.activity.webView.getSettings()
	    .setJavaScriptCanOpenWindowsAutomatically(true);
	// Page scripts see JavascriptInterface as the global object zhuievent.
	host.activity.webView
	    .addJavascriptInterface(new JavascriptInterface(host.activity),
				    "zhuievent");
	host.activity.webView
	    .setWebViewClient(new HtmlWebViewClient(this));
	// Network images stay blocked until setBlockNetworkImage(false) is called on these settings.
	host.activity.webView.getSettings().setBlockNetworkImage(true);
	host.activity.webView.loadUrl(host.activity.url);
	ApiClient.logDebug("ZhuiDebug", host.activity.url);
    }
}
