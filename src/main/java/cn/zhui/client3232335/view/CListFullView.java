package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.HashUtil;
import unnamed.ListFullLoadTask;
import unnamed.ListFullRefreshListener;
import unnamed.ListFullReloadListener;
import unnamed.ListFullRetryListener;
import unnamed.ListFullUpdater;
import unnamed.ListResult;
import unnamed.LoadMoreScrollListener;
import unnamed.RetryListener;

/**
 * A list of entries, else of images, over the whole screen: the next page loads when the last row
 * shows, and pulling the list down from its top loads it again. Its helpers reach its state
 * through the static accessors below.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	private final ListView listView;
	/** Shows over the list while a pull loads it again. */
	private final View pullHeader;
	/** Shows under the list while a next page loads. */
	private final View loadingFooter;
	private final ArrayList bannerItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ListResult pageResult;
	private int page = 1;
	private int maxPage;
	/** The first visible row when the end was last reached. */
	private int lastPosition = -1;
	private boolean loading;
	/** The next page replaces the rows instead of adding to them. */
	private boolean reset = true;
	/** The last page is shown. */
	private boolean finished;
	private final Runnable loadTask = new ListFullLoadTask(this);

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_full_view, this);
		listView = (ListView) findViewById(R.id.full_list);
		pullHeader = findViewById(R.id.full_list_header);
		loadingFooter = findViewById(R.id.full_list_footer);
		final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollListener.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
		final RetryListener pullListener = new ListFullReloadListener(this);
		final int pullDistance = HashUtil.dpToPx(context, 80);
		listView.setOnTouchListener(new OnTouchListener() {
			/** Where a touch that began with the list at its top went down; -1 for none. */
			private float startY = -1;

			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					boolean atTop = listView.getChildCount() == 0
							|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
					startY = atTop ? event.getY() : -1;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (startY >= 0 && event.getY() - startY >= pullDistance && !loading) {
						pullHeader.setVisibility(VISIBLE);
						pullListener.onRetry();
					}
					startY = -1;
				}
				return false;
			}
		});
	}

	/** Shows the list that action names in activity, from its first page; the action's view type is its layout mode. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		activity.setRefreshListener(new ListFullRefreshListener(this));
		activity.setRetryListener(new ListFullRetryListener(this));
		reload(this);
	}

	/** Ends a load whose page came back with the failed status: the list may load again. */
	public void endFailedLoad(ActionPage status) {
		loadingFooter.setVisibility(GONE);
		pullHeader.setVisibility(GONE);
		loading = false;
	}

	/** Loads the list again from its first page, unless a load is running. */
	public static void reload(CListFullView view) {
		if (view.loading)
			return;
		view.loading = true;
		view.page = 1;
		view.reset = true;
		view.lastPosition = -1;
		new Thread(view.loadTask).start();
	}

	/** The list is up to date: the pull's header goes and the screen shows the page's title. */
	public static void refresh(CListFullView view) {
		view.pullHeader.setVisibility(GONE);
		view.activity.bindPageData(view.pageResult);
	}

	/** A page has come: notes how many there are and whether it is the last, and shows it on the main thread. */
	public static void showPage(CListFullView view) {
		view.maxPage = view.pageResult.pageCount;
		view.finished = view.page >= view.maxPage;
		view.handler.post(new ListFullUpdater(view));
	}

	/** The screen that the list is on. */
	public static Context getContext(CListFullView view) {
		return view.activity;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	/** The "loading" row under the list. */
	public static View getLoadingFooter(CListFullView view) {
		return view.loadingFooter;
	}

	/** The path of the list's call. */
	public static String getApiPath(CListFullView view) {
		return view.actionItem.apiPath;
	}

	/** The parameters of the list's call. */
	public static String getApiParams(CListFullView view) {
		return view.actionItem.actionParam;
	}

	/** 1 shows each image across the row; see BannerListAdapter and ImageListAdapter. */
	public static int getLayoutMode(CListFullView view) {
		return view.actionItem.viewType;
	}

	/** Fetches the current page when run. */
	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	/** The last page loaded. */
	public static ListResult getPageResult(CListFullView view) {
		return view.pageResult;
	}

	public static void setPageResult(CListFullView view, ListResult pageResult) {
		view.pageResult = pageResult;
	}

	/** The entries of all pages loaded. */
	public static ArrayList getBannerItems(CListFullView view) {
		return view.bannerItems;
	}

	/** The images of all pages loaded. */
	public static ArrayList getImageItems(CListFullView view) {
		return view.imageItems;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void nextPage(CListFullView view) {
		view.page++;
	}

	/** How many pages the list has, as the last page loaded says. */
	public static int getMaxPage(CListFullView view) {
		return view.maxPage;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReset(CListFullView view) {
		return view.reset;
	}

	public static void setReset(CListFullView view, boolean reset) {
		view.reset = reset;
	}

	public static void setFinished(CListFullView view, boolean finished) {
		view.finished = finished;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int lastPosition) {
		view.lastPosition = lastPosition;
	}
}
