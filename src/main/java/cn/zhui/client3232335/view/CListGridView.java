package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.GridItemDialogClickListener;
import unnamed.GridLoadRunnable;
import unnamed.GridRefreshRunnable;
import unnamed.GridTextAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A grid of square banner cells, else of thumbnails, beside a text list of categories; a
 * category or a thumbnail loads the grid again from its first page. Its helpers reach its
 * state through the static accessors below.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	/** The list's action; the thumbnail that was tapped last sets its item. */
	private ActionItem request;
	private final Handler handler = new Handler();
	private final GridView gridView;
	private final ListView categoryView;
	private LoadingDialog progressDialog;
	private final ArrayList bannerList = new ArrayList();
	private final ArrayList imageList = new ArrayList();
	private ArrayList categories = new ArrayList();
	private ListResult listResult;
	private int pageIndex = 1;
	private int cellSize;
	private int selectedIndex;
	private ActionItem selectedAction;
	/** The selected category's parameters, added to each call. */
	private String extraParams = "";
	private boolean loading;
	/** The next page replaces the cells instead of adding to them. */
	private boolean reload;
	/** No page has come yet. */
	private boolean initialLoad = true;
	private final Runnable loadTask = new GridLoadRunnable(this);

	public CListGridView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		inflate(context, R.layout.clist_grid_view, this);
		gridView = (GridView) findViewById(R.id.grid_cells);
		categoryView = (ListView) findViewById(R.id.grid_categories);
		// three columns in three quarters of the screen
		cellSize = context.getResources().getDisplayMetrics().widthPixels / 4;
	}

	/** Shows the grid that action names in activity, from its first page. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.request = action;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Shows the categories of the first page loaded, the selected one apart. */
	public void initCategories(ArrayList categories) {
		this.categories = categories;
		categoryView.setAdapter(new GridTextAdapter(this, categories));
		categoryView.setVisibility(categories.size() > 0 ? VISIBLE : GONE);
	}

	/** Ends a load whose status failed: offers the status's actions, then a row that loads more. */
	public void showActionDialog(BaseActivity activity, ActionPage status) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] entries = new CharSequence[status.actions.size() + 1];
		for (int i = 0; i < status.actions.size(); i++)
			entries[i] = status.actions.get(i).title;
		entries[status.actions.size()] = activity.getString(R.string.load_more);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(entries, new GridItemDialogClickListener(this, status, activity, entries)).show();
	}

	/** The categories of a later page replace those shown. */
	public static void updateCategories(CListGridView view, ArrayList categories) {
		view.categories.clear();
		view.categories.addAll(categories);
		((GridTextAdapter) view.categoryView.getAdapter()).notifyDataSetChanged();
	}

	/** Loads the grid again for the category that was tapped, from its first page. */
	public static void onActionSelected(CListGridView view) {
		view.selectedIndex = view.categories.indexOf(view.selectedAction);
		((GridTextAdapter) view.categoryView.getAdapter()).notifyDataSetChanged();
		view.extraParams = "&" + view.selectedAction.actionParam;
		view.request.itemId = "";
		view.pageIndex = 1;
		view.reload = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** A page has loaded: it is shown on the main thread. */
	public static void onLoadSuccess(CListGridView view) {
		view.handler.post(new GridRefreshRunnable(view));
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	/** Fetches the current page when run. */
	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	/** The banners of all pages loaded. */
	public static ArrayList getBannerList(CListGridView view) {
		return view.bannerList;
	}

	/** The thumbnails of all pages loaded. */
	public static ArrayList getImageList(CListGridView view) {
		return view.imageList;
	}

	/** The side of a cell, in pixels. */
	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	public static String getExtraParams(CListGridView view) {
		return view.extraParams;
	}

	public static ListResult getListResult(CListGridView view) {
		return view.listResult;
	}

	public static void setListResult(CListGridView view, ListResult listResult) {
		view.listResult = listResult;
	}

	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReload(CListGridView view) {
		return view.reload;
	}

	public static void setReload(CListGridView view, boolean reload) {
		view.reload = reload;
	}

	public static void setInitialLoad(CListGridView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}

	/** The position of the selected category. */
	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		view.selectedAction = action;
	}
}
