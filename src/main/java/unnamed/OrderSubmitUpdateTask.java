package unnamed;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Applies a submit response to the order view. On success it rebuilds the view from the data, then
 * swaps in the chosen delivery and extra prices. On failure it shows the status message.
 */
final class OrderSubmitUpdateTask implements Runnable {

	private ReceiverFreightTask task;
	private SubmitData data;


	OrderSubmitUpdateTask(ReceiverFreightTask receiverfreighttask, SubmitData submitdata) {
		task = receiverfreighttask;
		data = submitdata;
	}

	public final void run() {
		if (data.status.success) {
			WeShopOrderSubmitView.applySubmitData(task.owner.view, data);
			// The old delivery price is taken out before the new one is stored, so the total moves
			// only by the difference. For example, total 50.00 with delivery 5 and a new value "8"
			// becomes 53.00.
			if (data.delivery.count > 0 && data.delivery.selected != null && data.delivery.selected.value != null && !data.delivery.selected.value.equals("")) {
				WeShopOrderSubmitView.subtractFromTotal(task.owner.view, WeShopOrderSubmitView.getDeliveryPrice(task.owner.view));
				WeShopOrderSubmitView.setDeliveryPrice(task.owner.view, Double.parseDouble(data.delivery.selected.value));
				WeShopOrderSubmitView.addToTotal(task.owner.view, WeShopOrderSubmitView.getDeliveryPrice(task.owner.view));
				WeShopOrderSubmitView.getTotalLabel(task.owner.view).setText((new StringBuilder()).append(WeShopOrderSubmitView.getCurrencySymbol(task.owner.view)).append(String.format("%.2f", new Object[] {
			Double.valueOf(WeShopOrderSubmitView.getTotal(task.owner.view))
		})).toString());
			}
			// Same subtract, store and add swap for the extra price, followed by a redraw of the
			// total with two decimals.
			if (data.extra != null && data.extra.selected != null && !data.extra.selected.value.equals("")) {
				WeShopOrderSubmitView.subtractFromTotal(task.owner.view, WeShopOrderSubmitView.getExtraPrice(task.owner.view));
				WeShopOrderSubmitView.setExtraPrice(task.owner.view, Double.parseDouble(data.extra.selected.value));
				WeShopOrderSubmitView.addToTotal(task.owner.view, WeShopOrderSubmitView.getExtraPrice(task.owner.view));
				WeShopOrderSubmitView.getTotalLabel(task.owner.view).setText((new StringBuilder()).append(WeShopOrderSubmitView.getCurrencySymbol(task.owner.view)).append(String.format("%.2f", new Object[] {
			Double.valueOf(WeShopOrderSubmitView.getTotal(task.owner.view))
		})).toString());
			}
		} else {
			WeShopOrderSubmitView.showMessage(task.owner.view, WeShopOrderSubmitView.getActivity(task.owner.view), data.status.message);
		}
	}
}
