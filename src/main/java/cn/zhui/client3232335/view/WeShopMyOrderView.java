package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.CommentListConfig;
import unnamed.HomeNavClickListener;
import unnamed.MainLaunchClickListener;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderResult;
import unnamed.MyOrderResultListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdateRunnable;
import unnamed.WeShopOrderUpdater;
import unnamed.OrderLoadRunnable;

/**
 * The user's orders, 20 a page, the next page when the list is scrolled to its end. A row shows
 * an order's first line and up to two of its actions; a screen that comes back with 60235
 * reloads the list. Its helpers reach its state through the static accessors below.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private MyOrderResult result;
	private String params;
	private final ArrayList<OrderGroup> orderItems = new ArrayList<OrderGroup>();
	private OrderListAdapter adapter;
	private final CommentListConfig config = new CommentListConfig();
	private final ListView listView;
	private final View emptyView;
	private final TextView footerView;
	private final Handler handler = new Handler();
	private final Runnable loadTask = new OrderLoadRunnable(this);
	private int page = 1;
	private int lastFirstVisible = -1;
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.my_order_list);
		emptyView = findViewById(R.id.my_order_empty);
		footerView = new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setPadding(16, 16, 16, 16);
		footerView.setVisibility(GONE);
		listView.addFooterView(footerView, null, false);
		final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollListener.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
		findViewById(R.id.my_order_home).setOnClickListener(new HomeNavClickListener(this));
		findViewById(R.id.my_order_shop).setOnClickListener(new MainLaunchClickListener(this));
	}

	/** Shows firstPage of the orders that params filter in activity, under title if there is one. */
	public void load(BaseActivity activity, MyOrderResult firstPage, String title, String params) {
		this.activity = activity;
		this.params = params;
		if (title != null)
			activity.setTitleBar(title, null);
		activity.addActivityResultListener(new MyOrderResultListener(this));
		result = firstPage;
		showPage();
	}

	/** Shows the page last loaded; with no orders at all, the empty view instead of the rows. */
	private void showPage() {
		new OrderListUpdateRunnable(this).run();
		if (orderItems.isEmpty()) {
			emptyView.setVisibility(VISIBLE);
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	/** Shows result, a page loaded off the main thread, on the main thread. */
	public void showOrder(MyOrderResult result) {
		this.result = result;
		handler.post(new Runnable() {
			public void run() {
				footerView.setVisibility(GONE);
				showPage();
			}
		});
	}

	/** Shows the page last loaded into view. */
	public static void showOrders(WeShopMyOrderView view) {
		new WeShopOrderUpdater(view).showOrder(view.result);
	}

	/** Shows message in a dialog that OK closes; the loading footer goes. */
	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new MyOrderDismissListener(view)).show();
	}

	/** The screen that shows the list. */
	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	/** The parameters that filter the orders. */
	public static String getParams(WeShopMyOrderView view) {
		return view.params;
	}

	/** The page last loaded. */
	public static MyOrderResult getResult(WeShopMyOrderView view) {
		return view.result;
	}

	public static void setResult(WeShopMyOrderView view, MyOrderResult result) {
		view.result = result;
	}

	/** The orders shown, of all pages loaded. */
	public static ArrayList<OrderGroup> getOrderItems(WeShopMyOrderView view) {
		return view.orderItems;
	}

	/** The rows' adapter; null until a page with orders shows. */
	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	/** The settings for the rows' adapter. */
	public static CommentListConfig getConfig(WeShopMyOrderView view) {
		return view.config;
	}

	/** The list of rows. */
	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	/** What shows instead of the list when there are no orders. */
	public static View getEmptyView(WeShopMyOrderView view) {
		return view.emptyView;
	}

	/** The row under the list that shows while the next page loads. */
	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	/** Loads page getPage off the main thread. */
	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	/** The page to load, or last loaded. */
	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMyOrderView view) {
		view.page++;
	}

	/** The number of pages, as the page last loaded says. */
	public static int getPageCount(WeShopMyOrderView view) {
		return view.result.pageInfo != null ? view.result.pageInfo.totalPages : 1;
	}

	/** The first visible row when the list was last scrolled to its end. */
	public static int getLastFirstVisible(WeShopMyOrderView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopMyOrderView view, int lastFirstVisible) {
		view.lastFirstVisible = lastFirstVisible;
	}

	/** Whether a page is loading. */
	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}
