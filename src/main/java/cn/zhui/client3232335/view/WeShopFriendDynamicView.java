package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.CommentListConfig;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicItem;
import unnamed.FriendDynamicLoadTask;
import unnamed.FriendDynamicPage;
import unnamed.FriendDynamicPageLoader;
import unnamed.FriendDynamicRefreshTask;
import unnamed.PagedListView;
import unnamed.RetryListener;

/**
 * The dynamics of the signed-in user's friends, 20 a page: rows with pictures or with a status.
 * The next page loads when the last row comes into view; the menu's refresh loads page 1 again.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	private List<FriendDynamicItem> items;
	private FriendDynamicAdapter adapter;
	private final CommentListConfig config = new CommentListConfig();
	private final Handler handler = new Handler();
	private final TextView refreshingView;
	private final TextView footerView;
	private final PagedListView listView;
	private int currentPage = 1;
	private int totalPages = 1;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		refreshingView = new TextView(context);
		refreshingView.setText(R.string.refreshing);
		refreshingView.setPadding(16, 16, 16, 16);
		refreshingView.setVisibility(GONE);
		addView(refreshingView);
		listView = new PagedListView(context);
		footerView = new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setPadding(16, 16, 16, 16);
		footerView.setVisibility(GONE);
		listView.addFooterView(footerView, null, false);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows firstPage of the dynamics in activity. */
	public void setData(BaseActivity activity, FriendDynamicPage firstPage) {
		this.activity = activity;
		items = firstPage.items;
		currentPage = firstPage.pageInfo.currentPage;
		totalPages = firstPage.pageInfo.totalPages;
		listView.isLastPage = currentPage == totalPages;
		adapter = new FriendDynamicAdapter(this, activity, config, items);
		listView.setAdapter(adapter);
		listView.setOnLoadMore(new Runnable() {
			public void run() {
				currentPage++;
				footerView.setVisibility(VISIBLE);
				new Thread(new FriendDynamicPageLoader(WeShopFriendDynamicView.this)).start();
			}
		});
		activity.setRetryListener(new RetryListener() {
			public void onRetry() {
				refreshingView.setVisibility(VISIBLE);
				new Thread(new Runnable() {
					public void run() {
						new FriendDynamicLoadTask(WeShopFriendDynamicView.this).run();
						// a failed load posts no page: its refreshing row goes when a page would have shown
						handler.postDelayed(new FriendDynamicRefreshTask(WeShopFriendDynamicView.this), 2000);
					}
				}).start();
			}
		});
	}

	/** Hides what shows while a page loads. */
	public static void stopRefreshing(WeShopFriendDynamicView view) {
		view.refreshingView.setVisibility(GONE);
		view.footerView.setVisibility(GONE);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	/** The list of rows. */
	public static PagedListView getPager(WeShopFriendDynamicView view) {
		return view.listView;
	}

	/** The entries shown. */
	public static List<FriendDynamicItem> getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void setItems(WeShopFriendDynamicView view, List<FriendDynamicItem> items) {
		view.items = items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	/** The page to load, or last loaded. */
	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int currentPage) {
		view.currentPage = currentPage;
	}

	/** The number of pages of the dynamics. */
	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int totalPages) {
		view.totalPages = totalPages;
	}
}
