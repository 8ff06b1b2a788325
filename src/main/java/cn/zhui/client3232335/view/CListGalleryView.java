package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryMessageHandler;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateCallback;
import unnamed.GalleryUpdateTask;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A gallery of banners, else of images, beside a text list of tabs. Selecting its last loaded
 * entry loads the next page; a tab or an image loads it again from its first page. Its
 * helpers reach its state through the static accessors below.
 */
public class CListGalleryView extends LinearLayout {
	/** Takes the loads' results to the main thread. */
	public final Handler handler = new GalleryMessageHandler(this);
	private BaseActivity activity;
	/** The gallery's action; the image that was tapped last sets its parameters. */
	private ActionItem actionItem;
	private final Gallery gallery;
	private final ListView tabView;
	private LoadingDialog loadingDialog;
	private final ArrayList bannerItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ArrayList tabs = new ArrayList();
	private ListResult pageData;
	private int currentPage = 1;
	private final int imageWidth;
	private final int imageHeight;
	private int selectedIndex;
	/** The selected tab's parameters, added to each call. */
	private String requestExtra = "";
	private boolean loading;
	/** The next page replaces the entries instead of adding to them. */
	private boolean clearData = true;
	/** No page has come yet. */
	private boolean firstLoad = true;
	private final Runnable loadTask = new GalleryLoadTask(this);

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		inflate(context, R.layout.clist_gallery_view, this);
		gallery = (Gallery) findViewById(R.id.gallery_items);
		tabView = (ListView) findViewById(R.id.gallery_tabs);
		imageWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
		imageHeight = imageWidth * 3 / 4;
	}

	/** Shows the gallery that action names in activity, from its first page. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		activity.setRefreshListener(new GalleryRefreshCallback(this));
		activity.setRetryListener(new GalleryUpdateCallback(this));
		reload(this);
	}

	/**
	 * Shows the tabs of a first page, the selected one apart; selecting the entry that ends a page
	 * of the size of this first one loads the next.
	 */
	public void initTabs(ArrayList tabs) {
		this.tabs = tabs;
		tabView.setAdapter(new GalleryTextAdapter(this, tabs));
		tabView.setVisibility(tabs.size() > 0 ? VISIBLE : GONE);
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, pageData));
	}

	/** Ends a load whose status failed: offers the status's actions, then an entry that loads again unless the status says not to. */
	public void showActionMenu(BaseActivity activity, ActionPage status) {
		loading = false;
		CharSequence[] entries = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			entries[i] = status.actions.get(i).title;
		if (!status.noRetry)
			entries[status.actions.size()] = activity.getString(R.string.reload);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(entries, new GalleryItemClickListener(this, status, activity, entries)).show();
	}

	/** The tabs of a later page replace those shown. */
	public static void updateTabs(CListGalleryView view, ArrayList tabs) {
		view.tabs.clear();
		view.tabs.addAll(tabs);
		((BaseAdapter) view.tabView.getAdapter()).notifyDataSetChanged();
	}

	/** Marks tab item as selected; its parameters go with each call from now on. */
	public static void setSelectedItem(CListGalleryView view, ActionItem item) {
		view.selectedIndex = view.tabs.indexOf(item);
		view.requestExtra = "&" + item.actionParam;
		((BaseAdapter) view.tabView.getAdapter()).notifyDataSetChanged();
	}

	/** Loads the gallery again from its first page, behind a loading dialog. */
	public static void reload(CListGalleryView view) {
		view.currentPage = 1;
		view.clearData = true;
		view.loadingDialog = LoadingDialog.create(view.activity);
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** A page has loaded: it is shown on the main thread. */
	public static void postUpdate(CListGalleryView view) {
		view.handler.post(new GalleryUpdateTask(view));
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog loadingDialog) {
		view.loadingDialog = loadingDialog;
	}

	/** Fetches the current page when run. */
	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	/** The banners of all pages loaded. */
	public static ArrayList getBannerItems(CListGalleryView view) {
		return view.bannerItems;
	}

	/** The images of all pages loaded. */
	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	/** The width of an image, in pixels. */
	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	/** The height of an image, in pixels. */
	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	/** The last page loaded. */
	public static ListResult getPageData(CListGalleryView view) {
		return view.pageData;
	}

	public static void setPageData(CListGalleryView view, ListResult pageData) {
		view.pageData = pageData;
	}

	public static int getCurrentPage(CListGalleryView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(CListGalleryView view, int currentPage) {
		view.currentPage = currentPage;
	}

	public static void nextPage(CListGalleryView view) {
		view.currentPage++;
	}

	/** How many pages the gallery has, as the last page loaded says. */
	public static int getPageCount(CListGalleryView view) {
		return view.pageData == null ? 0 : view.pageData.pageCount;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearData(CListGalleryView view) {
		return view.clearData;
	}

	public static void setClearData(CListGalleryView view, boolean clearData) {
		view.clearData = clearData;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	/** The selected tab's parameters. */
	public static String getRequestExtra(CListGalleryView view) {
		return view.requestExtra;
	}

	/** The position of the selected tab. */
	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}
}
