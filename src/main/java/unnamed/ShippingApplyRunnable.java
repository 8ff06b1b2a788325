/*
 * Applies a shipping calculation, posted by ShippingCalcRunnable to the cart view's handler. On
 * success it copies each matching shipping entry onto the cart groups and refreshes the cart list.
 * It then takes the fee from entries with a positive code and rewrites the total. On failure it
 * only shows the server's message.
 */
package unnamed;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderCartView;

final class ShippingApplyRunnable implements Runnable {
	private ShippingCalcRunnable	task;
	private ShippingResult			result;

	ShippingApplyRunnable(
			final ShippingCalcRunnable task, final ShippingResult result) {

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {

		if (result.status.success) {
			for (int i = 0; i < task.listener.cartView.cartGroups.size(); i++) {
				// A group's shipping label and text live on its first item. Every entry whose kind
				// matches that item's kind is applied, so a later match overwrites an earlier one.
				final OrderCartItemInfo item = task.listener.cartView.cartGroups.get(i).get(0);
				for (int j = 0; j < result.items.size(); j++) {
					final ShippingItem shipping = result.items.get(j);
					if (item.kind == shipping.kind) {
						// Code 1 stores the message and the fee text, if there is a fee. Codes 0 and
						// -1 store the no-fee text and the message. Other codes leave the item as it is.
						switch (shipping.detail.code) {
						case 1:
							item.shippingLabel = shipping.detail.message;
							if (null != shipping.detail.fee)
								item.shippingText = shipping.detail.fee.getDisplayText();
							break;
						case -1:
						case 0:
							item.shippingLabel = WeShopOrderCartView.getActivity(task.listener.cartView).getResources().getString(R.string.weshop_shipping_no_fee);
							item.shippingText = shipping.detail.message;
							break;
						}
					}
				}
			}
			WeShopOrderCartView.getCartAdapter(task.listener.cartView).notifyDataSetChanged();

			for (int i = 0; i < result.items.size(); i++) {
				final ShippingDetail detail = result.items.get(i).detail;
				// Each positive-code entry with a non-empty fee value is passed to setShippingFee
				// in list order, so the last such entry is the one set last.
				if (detail.code > 0) {
					if (null != detail.fee && null != detail.fee.value && !detail.fee.value.equals("")) {
						// A value that is not a number makes parseDouble throw, and this method
						// does not catch it.
						WeShopOrderCartView.setShippingFee(task.listener.cartView, Double.parseDouble(detail.fee.value));
					}
				}
			}

			// Goods 100, discount 10.5 and fee 8 give 97.5, shown as the currency symbol followed
			// by "97.50". String.format uses the default locale, so the decimal mark can differ.
			WeShopOrderCartView.getTotalView(task.listener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(task.listener.cartView)
					+ String.format(
							"%.2f",
							WeShopOrderCartView.getGoodsTotal(task.listener.cartView)
									- WeShopOrderCartView.getDiscountTotal(task.listener.cartView)
									+ WeShopOrderCartView.getShippingFee(task.listener.cartView)));
		} else {
			WeShopOrderCartView.showMessage(task.listener.cartView,
					WeShopOrderCartView.getActivity(task.listener.cartView), result.status.message);
		}
	}

}
