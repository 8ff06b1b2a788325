package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.BannerItem;
import unnamed.GridImgTxtAdapter;
import unnamed.GridRefreshListener;
import unnamed.GridRetryListener;
import unnamed.ListResult;
import unnamed.LoadMoreOnScrollListener;
import unnamed.LoadingDialog;

/**
 * A grid of entries, each an image over its title, that loads page by page as it scrolls to its
 * end; a tap on an entry runs its first action. Its helpers reach its state through the
 * static accessors below.
 */
public class CListGridImgTxtView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private final Handler handler = new Handler();
	private final GridView gridView;
	private final GridImgTxtAdapter adapter;
	private LoadingDialog loadingDialog;
	/** The pages loaded so far, as one. */
	private ListResult pageData;
	private int page = 1;
	private int maxPage;
	private int lastPosition = -1;
	private boolean loading;
	private final Runnable loadTask = new Runnable() {
		public void run() {
			load();
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
		inflate(context, R.layout.clist_grid_img_txt_view, this);
		gridView = (GridView) findViewById(R.id.img_txt_grid);
		adapter = new GridImgTxtAdapter(context);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new LoadMoreOnScrollListener(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BannerItem item = (BannerItem) adapter.getItem(position);
				if (item.actions.size() > 0)
					ActionLauncher.launch(activity, item.actions.get(0), null);
			}
		});
	}

	/** Shows the grid that action names in activity, from its first page. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		loadingDialog = LoadingDialog.create(activity);
		activity.setRefreshListener(new GridRefreshListener(this));
		activity.setRetryListener(new GridRetryListener(this));
		reloadFirstPage(this);
	}

	/** Fetches page page; runs off the main thread. */
	private void load() {
		loading = true;
		try {
			final ListResult result = ApiClient.getList(activity, action, "", page, 0, "");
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

	/** Adds the entries of a loaded page, or says why there are none; null for a failed call. */
	private void show(ListResult result) {
		loading = false;
		loadingDialog.dismiss();
		if (result == null) {
			ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
			return;
		}
		if (!result.status.success) {
			ActionLauncher.showDialog(activity, result.status.message, result.status);
			return;
		}
		if (page == 1 || pageData == null)
			pageData = result;
		else
			pageData.banners.addAll(result.banners);
		maxPage = result.pageCount;
		adapter.refresh(pageData);
		activity.bindPageData(pageData);
	}

	/** Starts over from the first page behind the loading dialog. */
	public static void reloadFirstPage(CListGridImgTxtView view) {
		view.page = 1;
		view.lastPosition = -1;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static GridImgTxtAdapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	public static ListResult getPageData(CListGridImgTxtView view) {
		return view.pageData;
	}

	/** The first visible entry when the end was last reached. */
	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int lastPosition) {
		view.lastPosition = lastPosition;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getMaxPage(CListGridImgTxtView view) {
		return view.maxPage;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	/** Fetches the current page when run. */
	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}
}
