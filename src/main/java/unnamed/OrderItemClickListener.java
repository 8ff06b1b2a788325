package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;

/**
 * A tap on an order in the list of orders opens its detail, for a result (60235 reloads the
 * list); a tap on a goods line of an order's detail opens the goods.
 */
public final class OrderItemClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final ActionItem action;

	public OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		activity = adapter.activity;
		action = new ActionItem();
		action.actionType = ActionLauncher.ORDER_DETAIL;
		action.title = group.title;
		action.actionParam = "OID=" + group.items.get(0).orderId;
		action.uiControl = 1;
		// the detail stays in the back stack, so that what it opens can come back to it
		action.newTask = true;
	}

	public OrderItemClickListener(OrderDetailAdapter adapter, OrderItem item) {
		activity = adapter.activity;
		action = item.goods;
	}

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(activity, action, null);
	}
}
