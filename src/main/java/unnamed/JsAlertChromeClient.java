/*
 * Shows a page's JavaScript alert as the app's own dialog, with a notice title and a close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.MyWebChromeClient;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {

	public JsAlertChromeClient(final WeShopAroundDetailView view,
			WebChromeClient client) {
		super(client);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = null;
		// The dialog is built on MyApplication.currentContext rather than on the WebView's context.
		builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.notice)
				.setMessage(message)
				.setNegativeButton(R.string.close, new JsAlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The result is cancelled at once, so the script goes on without waiting for the dialog to
		// close. Returning true stops the WebView from showing its default alert.
		result.cancel();
		return true;
	}

};
