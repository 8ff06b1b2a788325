/*
 * Shows a detail page whose loading runs through a PersonDetailLoadRunnable made in the
 * constructor, while init hands the activity refresh and retry callbacks bound to this view.
 * Helper classes reach the view's inherited state (page, loading flag, activity, item, handler,
 * progress dialog, loader) through the static accessors, which read or write those fields
 * directly.
 */
package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailFinishCallback;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoadRunnable;

/** The detail page of a person (view type 301); retry loads it again. */
public class PersonDetailPageView extends DetailPageView {
	public PersonDetailPageView(Context context) {
		super(context);
		// Set in the constructor, so getLoader returns it even before init runs.
		loader = new PersonDetailLoadRunnable(this);
	}

	@Override
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		// Base setup runs first, then the activity's refresh and retry go to callbacks that act on
		// this view.
		super.init(activity, item, page);
		activity.setRefreshListener(new PersonDetailFinishCallback(this));
		activity.setRetryListener(new PersonDetailLoadCallback(this));
	}

	/** The page loaded last. */
	public static HtmlPage getPageResult(PersonDetailPageView view) {
		return view.page;
	}

	public static void setPageResult(PersonDetailPageView view, HtmlPage page) {
		view.page = page;
	}

	/** Sets whether a load runs. */
	public static void setLoading(PersonDetailPageView view, boolean loading) {
		// Only stored here; isLoading reads it back.
		view.loading = loading;
	}

	/** Loads the page again. */
	public static void startLoading(PersonDetailPageView view, BaseActivity activity) {
		// The activity argument is unused; the view reloads itself.
		view.reload();
	}

	/** Shows html. */
	public static void showContent(PersonDetailPageView view, BaseActivity activity, String html) {
		// The activity argument is unused; html goes straight to the view's show.
		view.show(html);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	/** Whether a load runs. */
	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.item;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	/** The load. */
	public static Runnable getLoader(PersonDetailPageView view) {
		return view.loader;
	}
}
