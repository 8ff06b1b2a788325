/*
 * A DetailPageView whose loader is an HtmlLoadRunnable over this view. After the base init, it
 * registers refresh and retry callbacks. The static methods give those helpers the inherited
 * activity, item, handler, page, loading flag and progress dialog, and let them show HTML or start
 * a reload.
 */
package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;

/** The detail page of a weibo post (view type 3); retry loads it again. */
public class WeiboDetailPageView extends DetailPageView {
	public WeiboDetailPageView(Context context) {
		super(context);
		// Set in the constructor so the loader exists before init or any reload.
		loader = new HtmlLoadRunnable(this);
	}

	@Override
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		// Runs the base setup first, so the activity is stored before the callbacks are registered
		// on it.
		super.init(activity, item, page);
		activity.setRefreshListener(new WeiboDetailRefreshCallback(this));
		activity.setRetryListener(new WeiboDetailReloadCallback(this));
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.item;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static HtmlPage getPageResult(WeiboDetailPageView view) {
		return view.page;
	}

	public static void setPageResult(WeiboDetailPageView view, HtmlPage page) {
		view.page = page;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static void showContent(WeiboDetailPageView view, BaseActivity activity, String html) {
		// Passes the HTML to the inherited show.
		view.show(html);
	}

	public static void startLoading(WeiboDetailPageView view, BaseActivity activity) {
		// Passes the request to the inherited reload.
		view.reload();
	}
}
