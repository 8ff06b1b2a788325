package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler2;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailPrimaryActionListener;
import unnamed.OrderDetailItemClickListener;

/**
 * An order's detail: a row per line and the summary row, with the order's primary and secondary
 * actions under them. A screen opened from it that comes back with 60235 reloads it. Its
 * helpers reach its state through the static accessors below.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailData detail;
	private final ListView listView;
	private final TextView primaryButton;
	private final TextView secondaryButton;
	private final Handler handler = new Handler();
	private final Runnable loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_detail, this);
		listView = (ListView) findViewById(R.id.order_detail_list);
		primaryButton = (TextView) findViewById(R.id.order_detail_primary);
		secondaryButton = (TextView) findViewById(R.id.order_detail_secondary);
	}

	/** Shows detail in activity. */
	public void load(BaseActivity activity, OrderDetailData detail) {
		this.activity = activity;
		this.detail = detail;
		activity.addActivityResultListener(new ActivityResultHandler2(this));
		show();
	}

	/** Shows the detail last loaded, on the main thread. */
	public void showDetail() {
		handler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private void show() {
		listView.setAdapter(new OrderDetailAdapter(this, activity, detail));
		ActionItem primary = detail.actions.size() > 0 ? detail.actions.get(0) : null;
		final ActionItem secondary = detail.actions.size() > 1 ? detail.actions.get(1) : null;
		primaryButton.setVisibility(primary != null ? VISIBLE : GONE);
		secondaryButton.setVisibility(secondary != null ? VISIBLE : GONE);
		if (primary != null) {
			primaryButton.setText(primary.title);
			primaryButton.setOnClickListener(new OrderDetailPrimaryActionListener(this, primary));
		}
		if (secondary != null) {
			secondaryButton.setText(secondary.title);
			secondaryButton.setEnabled(secondary.enabled);
			final OnClickListener once = new OrderDetailItemClickListener(this);
			secondaryButton.setOnClickListener(new OnClickListener() {
				public void onClick(android.view.View button) {
					// the action turns itself off as it runs, and its button with it
					once.onClick(button);
					button.setEnabled(secondary.enabled);
				}
			});
		}
	}

	/** Shows message in a dialog that OK closes. */
	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
	}

	/** The screen that shows the page. */
	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	/** The detail last loaded. */
	public static OrderDetailData getDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setDetail(WeShopOrderDetailPage page, OrderDetailData detail) {
		page.detail = detail;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	/** Loads the detail again off the main thread. */
	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
