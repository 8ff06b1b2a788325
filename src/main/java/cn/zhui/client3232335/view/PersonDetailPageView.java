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
		loader = new PersonDetailLoadRunnable(this);
	}

	@Override
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		super.init(activity, item, page);
		activity.setRefreshListener(new PersonDetailFinishCallback(this));
		activity.setRetryListener(new PersonDetailLoadCallback(this));
	}

	/** The page loaded last. */
	public static HtmlPage a(PersonDetailPageView view) {
		return view.page;
	}

	public static void a(PersonDetailPageView view, HtmlPage page) {
		view.page = page;
	}

	/** Sets whether a load runs. */
	public static void a(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	/** Loads the page again. */
	public static void a(PersonDetailPageView view, BaseActivity activity) {
		view.reload();
	}

	/** Shows html. */
	public static void a(PersonDetailPageView view, BaseActivity activity, String html) {
		view.show(html);
	}

	public static BaseActivity b(PersonDetailPageView view) {
		return view.activity;
	}

	/** Whether a load runs. */
	public static boolean c(PersonDetailPageView view) {
		return view.loading;
	}

	public static ActionItem d(PersonDetailPageView view) {
		return view.item;
	}

	public static Handler e(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog f(PersonDetailPageView view) {
		return view.progressDialog;
	}

	/** The load. */
	public static Runnable g(PersonDetailPageView view) {
		return view.loader;
	}
}
