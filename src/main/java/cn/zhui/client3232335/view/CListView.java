package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.BannerItem;
import unnamed.ListActivityResultListener;
import unnamed.ListHomeClickListener;
import unnamed.ListRefreshCallback;
import unnamed.ListResult;
import unnamed.ListRowAdapter;
import unnamed.ListScrollListener;
import unnamed.ListUpdateCallback;
import unnamed.LoadingDialog;

/**
 * A list of entries that loads page by page as it scrolls to its end; a tap on an entry runs its
 * first action. Its helpers reach its state through the static accessors below.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler();
	private final ListView listView;
	private final TextView footerView;
	private final ListRowAdapter listAdapter;
	private LoadingDialog loadingDialog;
	private ListResult pageData;
	private int pageIndex = 1;
	private int pageCount;
	private int lastItem = -1;
	private boolean loading;
	/** The next page replaces the rows instead of adding to them. */
	private boolean refresh = true;
	private final Runnable loadTask = new Runnable() {
		public void run() {
			load();
		}
	};

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_view, this);
		listView = (ListView) findViewById(R.id.list_rows);
		footerView = new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setPadding(16, 16, 16, 16);
		footerView.setVisibility(GONE);
		listView.addFooterView(footerView, null, false);
		listAdapter = new ListRowAdapter(context);
		listView.setAdapter(listAdapter);
		final ListScrollListener scrollListener = new ListScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollListener.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BannerItem item = (BannerItem) listAdapter.items.get(position);
				if (item.actions.size() > 0)
					ActionLauncher.launch(activity, item.actions.get(0), null);
			}
		});
		findViewById(R.id.list_home).setOnClickListener(new ListHomeClickListener(this));
	}

	/** Shows the list that action names in activity, from its first page. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		activity.setRefreshListener(new ListRefreshCallback(this));
		activity.setRetryListener(new ListUpdateCallback(this));
		activity.addActivityResultListener(new ListActivityResultListener(this, action));
		reload(this, activity);
	}

	/** Fetches page pageIndex; runs off the main thread. */
	private void load() {
		loading = true;
		try {
			final ListResult result = ApiClient.getList(activity, action, "", pageIndex, 0, "");
			handler.post(new Runnable() {
				public void run() {
					show(result);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new Runnable() {
				public void run() {
					show(null);
				}
			});
		}
	}

	/** Adds the rows of a loaded page, or says why there are none; null for a failed call. */
	private void show(ListResult result) {
		loading = false;
		loadingDialog.dismiss();
		footerView.setVisibility(GONE);
		if (result == null) {
			ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
			return;
		}
		if (!result.status.success) {
			ActionLauncher.showDialog(activity, result.status.message, result.status);
			return;
		}
		if (refresh)
			listAdapter.items.clear();
		listAdapter.items.addAll(result.banners);
		listAdapter.notifyDataSetChanged();
		pageData = result;
		pageCount = result.pageCount;
		activity.bindPageData(result);
	}

	/** Starts over from the first page behind the loading dialog of activity. */
	public static void reload(CListView view, BaseActivity activity) {
		resetToFirstPage(view);
		view.loadingDialog = LoadingDialog.create(activity);
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** The next load fetches the first page and replaces the rows. */
	public static void resetToFirstPage(CListView view) {
		view.pageIndex = 1;
		view.refresh = true;
		view.lastItem = -1;
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ListRowAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	/** The last page loaded. */
	public static ListResult getPageData(CListView view) {
		return view.pageData;
	}

	/** The first visible row when the end was last reached. */
	public static int getLastItem(CListView view) {
		return view.lastItem;
	}

	public static void setLastItem(CListView view, int lastItem) {
		view.lastItem = lastItem;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void nextPage(CListView view) {
		view.pageIndex++;
	}

	/** The "loading" row under the list. */
	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	/** Fetches the current page when run. */
	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}
}
