package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActionItem;
import unnamed.CommentListConfig;
import unnamed.CouponListResult;
import unnamed.MListAdapter;
import unnamed.MListAdapterUpdater;
import unnamed.MListLoadRunnable;
import unnamed.MListLoader;
import unnamed.MListReloadRunnable;
import unnamed.PagedListView;
import unnamed.PersonalCenterItem;
import unnamed.RetryListener;

/**
 * The M list: the entries of a coupon list, 20 a page, each with its icon, title and date. The
 * next page loads when the last row comes into view; the menu's refresh loads page 1 again.
 */
public class MListView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private CouponListResult listInfo;
	private List<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
	private MListAdapter listAdapter;
	private final CommentListConfig listConfig = new CommentListConfig();
	private final PagedListView listView;
	private final Handler uiHandler = new Handler();
	private int currentPage = 1;
	private int pageCount = 1;

	public MListView(Context context) {
		super(context);
		listView = new PagedListView(context);
		addView(listView);
	}

	/** Shows firstPage of the list that action opened, in activity. */
	public void load(BaseActivity activity, ActionItem action, CouponListResult firstPage) {
		this.activity = activity;
		this.actionItem = action;
		listInfo = firstPage;
		if (firstPage.pageInfo != null) {
			currentPage = firstPage.pageInfo.currentPage;
			pageCount = firstPage.pageInfo.totalPages;
		}
		listView.isLastPage = currentPage == pageCount;
		listView.setOnLoadMore(new Runnable() {
			public void run() {
				currentPage++;
				uiHandler.post(new MListLoadRunnable(MListView.this));
			}
		});
		activity.setRetryListener(new RetryListener() {
			public void onRetry() {
				currentPage = 1;
				uiHandler.post(new MListReloadRunnable(MListView.this));
			}
		});
		new MListAdapterUpdater(this).run();
	}

	/** Loads page currentPage in the background. */
	public static void loadData(MListView view) {
		new Thread(new MListLoader(view)).start();
	}

	/** A page has been loaded into listInfo: the rows take it in on the main thread. */
	public static void onListLoaded(MListView view) {
		view.uiHandler.post(new MListAdapterUpdater(view));
	}

	/** The activity that shows the list. */
	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	/** The action that opened the list; its parameters name the list. */
	public static ActionItem getActionItem(MListView view) {
		return view.actionItem;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(MListView view) {
		return view.uiHandler;
	}

	/** The list of rows. */
	public static PagedListView getListView(MListView view) {
		return view.listView;
	}

	/** The settings for the rows' adapter. */
	public static CommentListConfig getListConfig(MListView view) {
		return view.listConfig;
	}

	/** The page last loaded. */
	public static CouponListResult getListInfo(MListView view) {
		return view.listInfo;
	}

	public static void setListInfo(MListView view, CouponListResult listInfo) {
		view.listInfo = listInfo;
	}

	/** The entries shown. */
	public static List<PersonalCenterItem> getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, List<PersonalCenterItem> items) {
		view.items = items;
	}

	/** The rows' adapter; null until the first page shows. */
	public static MListAdapter getListAdapter(MListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(MListView view, MListAdapter listAdapter) {
		view.listAdapter = listAdapter;
	}

	/** The page to load, or last loaded. */
	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int currentPage) {
		view.currentPage = currentPage;
	}

	/** The number of pages of the list. */
	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int pageCount) {
		view.pageCount = pageCount;
	}
}
