/*
 * Applies a freight response, posted to the order view's handler by CouponFetchTask, to the order
 * submit screen. On success it hands the response to applySubmitData and sets the delivery and
 * extra amounts. If the count-changed flag is set, it also clears the flag, recomputes the total
 * and commits the pending count into item.buyCount. On failure it only shows the server message.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

final class CouponFetchResultRunnable implements Runnable {
	CouponFetchResultRunnable(CouponFetchTask fetchTask, SubmitData result) {
		this.fetchTask = fetchTask;
		this.result = result;
	}

	/**
	 * The task that posted this runnable; its confirmListener.quantityDialogListener.orderView is
	 * the screen that every step reads and writes.
	 */
	private CouponFetchTask fetchTask;
	/**
	 * Response from ApiClient.getOrderFreight for the pending count.
	 */
	private SubmitData result;

	@Override
	public final void run() {
		// When status.success is false the request was refused, and its message status.message is shown instead.
		if (this.result.status.success) {
			WeShopOrderSubmitView.applySubmitData(fetchTask.confirmListener.quantityDialogListener.orderView, this.result);
			// The first amount is parsed only when delivery.count is positive and selected.value is non-empty; otherwise
			// it is 0.
			if ((0 < this.result.delivery.count) && (null != this.result.delivery.selected) && (null != this.result.delivery.selected.value) && (!this.result.delivery.selected.value.equals("")))
				WeShopOrderSubmitView.setDeliveryPrice(fetchTask.confirmListener.quantityDialogListener.orderView, Double.parseDouble(this.result.delivery.selected.value));
			else
				WeShopOrderSubmitView.setDeliveryPrice(fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			// The second amount comes from extra.selected.value, or is 0 when missing or empty.
			if ((null != this.result.extra) && (null != this.result.extra.selected) && (!this.result.extra.selected.value.equals("")))
				WeShopOrderSubmitView.setExtraPrice(fetchTask.confirmListener.quantityDialogListener.orderView, Double.parseDouble(this.result.extra.selected.value));
			else
				WeShopOrderSubmitView.setExtraPrice(fetchTask.confirmListener.quantityDialogListener.orderView, 0.0D);
			// Without the flag, the response still updates the two amounts but leaves the total,
			// the count label and buyCount as they were.
			if (WeShopOrderSubmitView.isCountChanged(fetchTask.confirmListener.quantityDialogListener.orderView))
			{
				// The flag is cleared before the commit, so pressing confirm again with no new
				// change makes QuantityConfirmClickListener return without another request.
				WeShopOrderSubmitView.setCountChanged(fetchTask.confirmListener.quantityDialogListener.orderView, false);
				// Total = price x count - getCouponDiscount + getCharges. For example, 12.50 x 4 - 5 + 8 = 53.00, shown as
				// getCurrencySymbol(view) + "53.00".
				WeShopOrderSubmitView.setTotal(fetchTask.confirmListener.quantityDialogListener.orderView, Double.parseDouble(WeShopOrderSubmitView.getItem(fetchTask.confirmListener.quantityDialogListener.orderView).price.value) * WeShopOrderSubmitView.getPendingCount(fetchTask.confirmListener.quantityDialogListener.orderView) - WeShopOrderSubmitView.getCouponDiscount(fetchTask.confirmListener.quantityDialogListener.orderView) + WeShopOrderSubmitView.getCharges(fetchTask.confirmListener.quantityDialogListener.orderView));
				WeShopOrderSubmitView.getTotalLabel(fetchTask.confirmListener.quantityDialogListener.orderView).setText(WeShopOrderSubmitView.getCurrencySymbol(fetchTask.confirmListener.quantityDialogListener.orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(fetchTask.confirmListener.quantityDialogListener.orderView)));
				// The pending count is committed only after a successful response.
				// QuantityDialogClickListener resets the picker from this value, and
				// SubmitOrderTask submits it.
				WeShopOrderSubmitView.getItem(fetchTask.confirmListener.quantityDialogListener.orderView).buyCount = WeShopOrderSubmitView.getPendingCount(fetchTask.confirmListener.quantityDialogListener.orderView);
				// Appending an empty string turns the int into its decimal text, so 4 becomes "4".
				WeShopOrderSubmitView.getCountLabel(fetchTask.confirmListener.quantityDialogListener.orderView).setText(WeShopOrderSubmitView.getPendingCount(fetchTask.confirmListener.quantityDialogListener.orderView) + "");
			}
		}
		else
		{
			BaseActivity ctx = WeShopOrderSubmitView.getActivity(fetchTask.confirmListener.quantityDialogListener.orderView);
			String message = this.result.status.message;
			WeShopOrderSubmitView.showMessage(fetchTask.confirmListener.quantityDialogListener.orderView, ctx, message);
		}
	}
}
