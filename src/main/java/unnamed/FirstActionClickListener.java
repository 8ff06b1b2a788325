package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;

/** Runs the first action of an order in the list of orders, or of a line in an order's detail. */
public final class FirstActionClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final ActionItem action;

	public FirstActionClickListener(OrderListAdapter adapter, OrderGroup group) {
		activity = adapter.activity;
		action = group.actions.get(0);
	}

	public FirstActionClickListener(OrderDetailAdapter adapter, OrderItem item) {
		activity = adapter.activity;
		action = item.actions.get(0);
	}

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(activity, action, null);
	}
}
