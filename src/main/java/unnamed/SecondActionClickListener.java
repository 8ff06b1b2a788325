package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;

/**
 * Runs the second action of an order in the list of orders once the user confirms it
 * (OrderActionConfirmListener), or that of a line in an order's detail at once.
 */
public final class SecondActionClickListener implements View.OnClickListener {
	/** The list's adapter and order; null for a line of an order's detail. */
	final OrderListAdapter adapter;
	final OrderGroup group;
	private final BaseActivity activity;
	private final ActionItem action;

	public SecondActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
		activity = adapter.activity;
		action = group.actions.get(1);
	}

	public SecondActionClickListener(OrderDetailAdapter adapter, OrderItem item) {
		this.adapter = null;
		this.group = null;
		activity = adapter.activity;
		action = item.actions.get(1);
	}

	@Override
	public void onClick(View view) {
		if (group == null) {
			ActionLauncher.launch(activity, action, null);
			return;
		}
		new AlertDialog.Builder(activity).setTitle(action.title).setMessage(R.string.weshop_order_action_confirm)
				.setPositiveButton(R.string.ok, new OrderActionConfirmListener(this))
				.setNegativeButton(R.string.cancel, new MyOrderDismissListener(adapter.view)).show();
	}
}
