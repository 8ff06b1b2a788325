package cn.zhui.client3232335.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Stack;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DownloadStartListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.ServerConfig;

/**
 * A web page inside a screen. It keeps its own history of the pages it has shown (back goes
 * through it), runs the app's links through ApiClient.handleUrl, shows page alerts in a native
 * dialog and asks before a download. Its helpers use its fields directly.
 */
public class InnerWebView extends FrameLayout {
	/** The request code under which a picked file comes back to the page. */
	public static final int FILE_CHOOSER_REQUEST = 1;

	public BaseActivity context;
	public WebView webView;
	public final Handler mHandler = new Handler();
	/** The page's callback that waits for a picked file. */
	public ValueCallback mUploadMessage;
	/** The pages shown, the current one on top. */
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	/** The title of the page shown now. */
	public String OrgTitle = "";

	public InnerWebView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView);
	}

	/** Shows the page of action in activity: its path (on the server unless absolute) with its parameters. */
	public void init(BaseActivity activity, ActionItem action) {
		context = activity;
		String url = action.apiPath.startsWith("http") ? action.apiPath : ServerConfig.getBaseUrl(activity, "") + action.apiPath;
		if (action.actionParam.length() > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + action.actionParam;
		webView.getSettings().setJavaScriptEnabled(true);
		// images load once the page has finished (InnerWebViewClient)
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode != FILE_CHOOSER_REQUEST || mUploadMessage == null)
					return;
				mUploadMessage.onReceiveValue(resultCode == BaseActivity.RESULT_OK && data != null ? data.getData() : null);
				mUploadMessage = null;
			}
		});
		BaseActivity.setProgressVisible(activity, true);
		webView.loadUrl(url);
	}

	/** Back, while the page has the keys, goes to the page before; at the first page it is the screen's. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && goBack())
			return true;
		return super.dispatchKeyEvent(event);
	}

	/** Goes back to the last page before the current one that back may return to; false if there is none. */
	public boolean goBack() {
		int previous = historyback.size() - 2;
		while (previous >= 0 && !historyback.get(previous).canGoBack)
			previous--;
		if (previous < 0)
			return false;
		HistoryEntry entry = historyback.get(previous);
		// the entry goes too: showing it again adds it anew
		historyback.setSize(previous);
		BaseActivity.setProgressVisible(context, true);
		webView.loadUrl(entry.url);
		return true;
	}
}
