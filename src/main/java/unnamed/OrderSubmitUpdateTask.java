/*
 * Applies submit data to the order view, reached through the ReceiverFreightTask's listener. On a
 * success status it stores the data and swaps the delivery and extra prices inside the running
 * total; on failure it shows the status message.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask implements Runnable {

	private ReceiverFreightTask task;
	private SubmitData data;


	OrderSubmitUpdateTask(ReceiverFreightTask task, SubmitData data) {
		this.task = task;
		this.data = data;
	}

	public final void run() {
		if (data.status.success) {
			WeShopOrderSubmitView.applySubmitData(task.listener.orderView, data);
			// The delivery price swap subtracts the old price before storing the new one, then
			// adds the new one. For example, a total of 100 with an old delivery of 10 and a new
			// value of "12.5" gives 90, then 102.5, shown as the symbol plus 102.50. It needs at
			// least one delivery option and a non-empty selected value.
			if (data.delivery.count > 0 && data.delivery.selected != null && data.delivery.selected.value != null && !data.delivery.selected.value.equals("")) {
				WeShopOrderSubmitView.subtractFromTotal(task.listener.orderView, WeShopOrderSubmitView.getDeliveryPrice(task.listener.orderView));
				WeShopOrderSubmitView.setDeliveryPrice(task.listener.orderView, Double.parseDouble(data.delivery.selected.value));
				WeShopOrderSubmitView.addToTotal(task.listener.orderView, WeShopOrderSubmitView.getDeliveryPrice(task.listener.orderView));
				WeShopOrderSubmitView.getTotalLabel(task.listener.orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(task.listener.orderView) + String.format("%.2f",
					WeShopOrderSubmitView.getTotal(task.listener.orderView)));
			}
			// The extra price swaps the same way after delivery, so the total ends up holding both
			// new prices; no option count is checked here.
			if (data.extra != null && data.extra.selected != null && !data.extra.selected.value.equals("")) {
				WeShopOrderSubmitView.subtractFromTotal(task.listener.orderView, WeShopOrderSubmitView.getExtraPrice(task.listener.orderView));
				WeShopOrderSubmitView.setExtraPrice(task.listener.orderView, Double.parseDouble(data.extra.selected.value));
				WeShopOrderSubmitView.addToTotal(task.listener.orderView, WeShopOrderSubmitView.getExtraPrice(task.listener.orderView));
				WeShopOrderSubmitView.getTotalLabel(task.listener.orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(task.listener.orderView) + String.format("%.2f",
					WeShopOrderSubmitView.getTotal(task.listener.orderView)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(task.listener.orderView, WeShopOrderSubmitView.getActivity(task.listener.orderView), data.status.message);
		}
	}
}
