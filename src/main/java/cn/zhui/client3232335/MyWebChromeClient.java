package cn.zhui.client3232335;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client whose subclasses answer a page's file chooser through the openFileChooser
 * methods of older web views, with a callback of one Uri. The web view of today asks through
 * onShowFileChooser, which this class hands on to them. Progress and titles go to the wrapped
 * client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	/** Offers no chooser: the page gets no file. */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		String[] acceptTypes = fileChooserParams.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : "", fileChooserParams.isCaptureEnabled() ? "*" : "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
