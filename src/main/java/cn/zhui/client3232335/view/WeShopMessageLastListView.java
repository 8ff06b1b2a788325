package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.CommentListConfig;
import unnamed.MessageLastActivityResultListener;
import unnamed.MessageLastAdapter;
import unnamed.MessageLastDismissClickListener;
import unnamed.MessageLastItem;
import unnamed.MessageLastLoadTask;
import unnamed.MessageLastResult;
import unnamed.MessageLastScrollListener;
import unnamed.MessageLastUpdateTask;

/**
 * The user's last conversations, 20 a page, the next page when the last row shows. A row opens
 * its conversation; coming back with 60235 reloads from page 1. Its helpers reach its state
 * through the static accessors below.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private MessageLastResult result;
	private final ArrayList<MessageLastItem> items = new ArrayList<MessageLastItem>();
	private MessageLastAdapter adapter;
	private final CommentListConfig listConfig = new CommentListConfig();
	private final ListView listView;
	private final TextView footerView;
	private final Handler handler = new Handler();
	private final Runnable loadTask = new MessageLastLoadTask(this);
	private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private int page = 1;
	private volatile boolean loading;

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_messagelast, this);
		listView = (ListView) findViewById(R.id.message_last_list);
		footerView = new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setPadding(16, 16, 16, 16);
		footerView.setVisibility(GONE);
		listView.addFooterView(footerView, null, false);
		final MessageLastScrollListener scrollListener = new MessageLastScrollListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollListener.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
	}

	/** Shows the first page in activity, under the action's title if there is one. */
	public void init(BaseActivity activity, String title) {
		this.activity = activity;
		if (title != null)
			activity.setTitleBar(title, null);
		activity.addActivityResultListener(new MessageLastActivityResultListener(this));
		new Thread(loadTask).start();
	}

	/** Shows the page last loaded on the main thread; the next load may start after it. */
	public static void handleLoaded(final WeShopMessageLastListView view) {
		view.handler.post(new Runnable() {
			public void run() {
				new MessageLastUpdateTask(view).run();
				view.loading = false;
			}
		});
	}

	/** Shows message in a dialog that OK closes; the loading footer goes. */
	public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message) {
		view.loading = false;
		view.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new MessageLastDismissClickListener(view)).show();
	}

	/** The screen that shows the list. */
	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	/** The page last loaded. */
	public static MessageLastResult getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static void setResult(WeShopMessageLastListView view, MessageLastResult result) {
		view.result = result;
	}

	/** The conversations shown, of all pages loaded. */
	public static ArrayList<MessageLastItem> getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	/** The rows' adapter; null until a page with conversations shows. */
	public static MessageLastAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView view, MessageLastAdapter adapter) {
		view.adapter = adapter;
	}

	/** The settings for the rows' adapter. */
	public static CommentListConfig getListConfig(WeShopMessageLastListView view) {
		return view.listConfig;
	}

	/** The list of rows. */
	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	/** The row under the list that shows while the next page loads. */
	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	/** Loads page getPage off the main thread. */
	public static Runnable getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	/** The server's time format. */
	public static SimpleDateFormat getInputDateFormat(WeShopMessageLastListView view) {
		return view.inputDateFormat;
	}

	/** The time format of a row. */
	public static SimpleDateFormat getOutputDateFormat(WeShopMessageLastListView view) {
		return view.outputDateFormat;
	}

	/** The page to load, or last loaded. */
	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.page++;
	}

	/** The number of pages, as the page last loaded says. */
	public static int getPageCount(WeShopMessageLastListView view) {
		return view.result != null ? view.result.paging.pageCount : 1;
	}

	/** Whether a page is loading. */
	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}
}
