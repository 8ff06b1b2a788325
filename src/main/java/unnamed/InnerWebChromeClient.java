/*
 * Extends the shared chrome client so the inner web view can pick files for uploads and show
 * JavaScript alerts as native dialogs. Each file-chooser variant stores the page's callback on the
 * web view and starts a system chooser with a shared request code, so the activity's result
 * handling can find the callback there. The two variants that take an accept type ask for images,
 * and the one-argument variant asks for any file.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.MyWebChromeClient;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient
{
	private InnerWebView webView;

	public InnerWebChromeClient(InnerWebView webView, WebChromeClient client)
	{
		super(client);
		this.webView = webView;
	}

	@SuppressWarnings("rawtypes")
	@Override
	@TargetApi(7)
	public void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		// The accept type and capture hints are ignored; this request asks for images.
		webView.mUploadMessage = callback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.FileChooser_Choose)), InnerWebView.FILE_CHOOSER_REQUEST);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	@TargetApi(7)
	public void openFileChooser(ValueCallback callback, String acceptType)
	{
		webView.mUploadMessage = callback;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.FileChooser_Choose)), InnerWebView.FILE_CHOOSER_REQUEST);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void openFileChooser(ValueCallback callback)
	{
		// Starts a chooser only if no callback is pending; a request made while one is pending is
		// ignored.
		if (webView.mUploadMessage == null)
		{
			webView.mUploadMessage = callback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.FileTran_File)), InnerWebView.FILE_CHOOSER_REQUEST);
		}
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.MessageBox_MessageTitle).setMessage(message)
				.setNegativeButton(R.string.quit, new JsAlertCancelListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancels the JavaScript result at once, so the page continues without waiting for the
		// dialog; returning true tells the web view the alert was handled.
		result.cancel();
		return true;
	}
}
