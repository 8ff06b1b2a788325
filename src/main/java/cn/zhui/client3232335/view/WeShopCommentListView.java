package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.CommentAppendRunnable;
import unnamed.CommentFirstPageRunnable;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListConfig;
import unnamed.CommentListLoadTask;
import unnamed.CommentListLoader;
import unnamed.CommentListRefreshTask;
import unnamed.CommentListReloadTask;
import unnamed.CommentListResultListener;
import unnamed.CommentPageResult;
import unnamed.CommentSendTask;
import unnamed.DialogDismissListener3;
import unnamed.LoadingDialog;
import unnamed.PagedListView;
import unnamed.RefreshListener;
import unnamed.RetryListener;

/**
 * The shop's comments that an action names, 20 a page: the next page loads when the last row
 * comes into view, the toggle switches between all comments and only the user's own, and an input
 * at the bottom posts a comment or a reply. Type 222 shows each comment's approvals.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	private final CommentListConfig pageConfig = new CommentListConfig();
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter adapter;
	private CommentPageResult pageResult;
	private LoadingDialog loadingDialog;
	private final PagedListView listView;
	private final ImageView selfToggleIcon;
	private final EditText commentInput;
	private int page = 1;
	private int pageCount = 1;
	private int commentCount;
	private boolean loading;
	private boolean selfOnly;
	private String replyPrefix;
	private long replyParentId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		listView = (PagedListView) findViewById(R.id.wscomment_list);
		selfToggleIcon = (ImageView) findViewById(R.id.wscomment_self);
		commentInput = (EditText) findViewById(R.id.wscomment_input);
	}

	/** Shows the comments that action names in activity, from page 1. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.actionItem = action;
		loadingDialog = LoadingDialog.create(activity);
		pageConfig.url = getBaseUrl(this);
		listView.setOnLoadMore(new Runnable() {
			public void run() {
				page++;
				loadComments(WeShopCommentListView.this);
			}
		});
		selfToggleIcon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadingDialog.show();
				new Thread(new CommentListLoadTask(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.wscomment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
			}
		});
		activity.setRefreshListener(new RefreshListener() {
			public void onRefresh() {
				page = 1;
				handler.post(new CommentListRefreshTask(WeShopCommentListView.this));
			}
		});
		activity.setRetryListener(new RetryListener() {
			public void onRetry() {
				page = 1;
				handler.post(new CommentListReloadTask(WeShopCommentListView.this));
			}
		});
		activity.addActivityResultListener(new CommentListResultListener(this));
		loadComments(this);
	}

	/** Loads the page that the view is at in the background. */
	public static void loadComments(WeShopCommentListView view) {
		new Thread(new CommentListLoader(view)).start();
	}

	/** Loads page 1 again in the background and shows it in place of the list. */
	public static void refreshComments(WeShopCommentListView view) {
		view.page = 1;
		new Thread(new CommentFirstPageRunnable(view)).start();
	}

	/** Takes result as the page shown, with where its paging stands. */
	public static void showPage(WeShopCommentListView view, CommentPageResult result) {
		view.pageResult = result;
		if (result.status.success) {
			view.pageCount = result.pageInfo.totalPages;
			view.listView.isLastPage = view.page >= view.pageCount;
		}
	}

	/** Puts the comments of the page shown into the list, on the main thread. */
	public static void updateView(WeShopCommentListView view) {
		view.handler.post(new CommentAppendRunnable(view));
	}

	/** Shows message in a dialog over activity. */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener3(view)).show();
	}

	/** The screen that shows the list. */
	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	/** The action that opened the list; its parameter names the item and the shop. */
	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	/** The parameters of the list of all comments. */
	public static String getBaseUrl(WeShopCommentListView view) {
		return view.actionItem.actionParam;
	}

	/** The settings of the list, with the parameters that it loads with now. */
	public static CommentListConfig getPageConfig(WeShopCommentListView view) {
		return view.pageConfig;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	/** The comments shown. */
	public static ArrayList<CommentItem> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	/** The number of comments on all pages. */
	public static void setCommentCount(WeShopCommentListView view, int count) {
		view.commentCount = count;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.adapter = adapter;
	}

	/** The page last loaded. */
	public static CommentPageResult getPageResult(WeShopCommentListView view) {
		return view.pageResult;
	}

	public static PagedListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	/** The page that the list is at. */
	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	/** The number of pages of the list. */
	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/** Whether page 1 is being shown, which replaces the list rather than extending it. */
	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.page == 1;
	}

	/** Whether a page is loading. */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	/** Whether the list shows only the user's own comments. */
	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	/** The icon that switches between all comments and only the user's own. */
	public static ImageView getSelfToggleIcon(WeShopCommentListView view) {
		return view.selfToggleIcon;
	}

	/** The dialog that shows while the list switches or a comment is approved. */
	public static LoadingDialog getLoadingDialog(WeShopCommentListView view) {
		return view.loadingDialog;
	}

	/** The input of a new comment. */
	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** The "@nick:" of the comment that the input answers; null for none. */
	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	/** The comment that the answered comment belongs to; 0 for none. */
	public static long getReplyParentId(WeShopCommentListView view) {
		return view.replyParentId;
	}

	public static void setReplyParentId(WeShopCommentListView view, long id) {
		view.replyParentId = id;
	}

	/** The comment that the input answers; 0 for none. */
	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}
}
