package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

/** A detail page: the HTML of a content page in a web view, which it can load again. */
public class DetailPageView extends FrameLayout {
	BaseActivity activity;
	ActionItem item;
	HtmlPage page;
	boolean loading;
	final Handler handler = new Handler();
	LoadingDialog progressDialog;
	final WebView webView;
	/** Loads the page again; set by the views that can. */
	Runnable loader;

	public DetailPageView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		this.item = item;
		this.page = page;
		progressDialog = LoadingDialog.create(activity);
		show(page.html);
	}

	/** Shows html in the web view, on the main thread. */
	void show(final String html) {
		handler.post(new Runnable() {
			public void run() {
				webView.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, ""), html, "text/html", "utf-8", "");
			}
		});
	}

	void reload() {
		progressDialog.show();
		new Thread(loader).start();
	}

	/** Ends a load whose status failed: its message and actions, then Retry where the status allows. */
	public void showLoadResult(BaseActivity activity, final ActionPage status) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = status.actions.get(i).title;
		if (!status.noRetry)
			items[status.actions.size()] = activity.getString(R.string.retry);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which < status.actions.size())
					ActionLauncher.launch(DetailPageView.this.activity, status.actions.get(which), null);
				else
					reload();
			}
		}).show();
	}
}
