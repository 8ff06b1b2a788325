package cn.zhui.client3232335;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener2;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.CouponSubmitListener;
import unnamed.DismissAndRefreshListener;
import unnamed.DismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.PagedListView;

/**
 * The user's coupons, 20 a page, under a row that draws a coupon with a key; opened for the
 * received coupons, the coupons that other users have sent, each to accept or reject.
 */
public class MyCouponActivity extends Activity {
	private Handler handler;
	private LoadingDialog progressDialog;
	private PagedListView listView;
	private View emptyView;
	/** Showing the received coupons instead of the user's own. */
	private boolean received;
	private CouponAdapter adapter;
	private ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	private ArrayList<CouponItem> filteredCoupons;
	private CouponListResponse pageResponse;
	private int currentPage = 1;
	private int totalPages;
	private int totalRecords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		received = action.actionType == ActionLauncher.RECEIVED_COUPONS;
		((TextView) findViewById(R.id.coupon_title)).setText(action.title);
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		listView = (PagedListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		if (!received) {
			Button draw = new Button(this);
			draw.setText(R.string.coupon_draw);
			draw.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showKeyDialog();
				}
			});
			listView.addHeaderView(draw, null, false);
			listView.setOnItemClickListener(new CouponItemClickListener2(this));
			listView.setOnLoadMore(new Runnable() {
				public void run() {
					currentPage++;
					new Thread(new CouponPageLoadRunnable(MyCouponActivity.this)).start();
				}
			});
		}
		handler.post(new CouponRefreshRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// back from a coupon's action, which may have used it
		handler.post(new CouponReloadRunnable(this));
	}

	/** Asks for a key and draws the coupon that it stands for. */
	private void showKeyDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.coupon_key_dialog);
		EditText input = (EditText) dialog.findViewById(R.id.coupon_key);
		dialog.findViewById(R.id.coupon_key_submit).setOnClickListener(new CouponSubmitListener(this, input, dialog));
		dialog.findViewById(R.id.coupon_key_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity activity) {
		if (activity.received) {
			new Thread(new CouponLoadRunnable(activity)).start();
		} else {
			activity.currentPage = 1;
			new Thread(new CouponPageLoadRunnable(activity)).start();
		}
	}

	/** Draws the coupon that key stands for, while the progress dialog shows. */
	public static void drawCoupon(MyCouponActivity activity, String key) {
		activity.progressDialog.show();
		new Thread(new CouponDrawRunnable(activity, Uri.encode(key))).start();
	}

	/** Shows the coupon drawn; closing it loads the list again. */
	public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.coupon_drawn_dialog);
		((TextView) dialog.findViewById(R.id.coupon_drawn_text)).setText(activity.getString(R.string.coupon_drawn, coupon.title));
		dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new DismissAndRefreshListener(activity, dialog));
		dialog.show();
	}

	/** The loaded pages show: the first in a new adapter, a later one added to the rows. */
	public static void updateList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		if (activity.adapter != null && activity.currentPage > 1) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	/** The activity, as the context of its helpers. */
	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	/** The handler of the main thread; message 1 loads the list again. */
	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	/** The dialog that shows while a coupon is drawn. */
	public static Dialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	/** The list of coupons. */
	public static PagedListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	/** What shows instead of the list when there are no coupons. */
	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	/** The user's coupons of the pages loaded. */
	public static ArrayList<CouponItem> getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		activity.coupons = coupons;
	}

	/** The received coupons. */
	public static ArrayList<CouponItem> getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity activity, ArrayList<CouponItem> coupons) {
		activity.filteredCoupons = coupons;
	}

	/** The page last loaded. */
	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse pageResponse) {
		activity.pageResponse = pageResponse;
	}

	/** The page to load, or last loaded. */
	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	/** The number of pages of the user's coupons. */
	public static int getTotalPages(MyCouponActivity activity) {
		return activity.totalPages;
	}

	public static void setTotalPages(MyCouponActivity activity, int totalPages) {
		activity.totalPages = totalPages;
	}

	/** The number of the user's coupons. */
	public static void setTotalRecords(MyCouponActivity activity, int totalRecords) {
		activity.totalRecords = totalRecords;
	}
}
