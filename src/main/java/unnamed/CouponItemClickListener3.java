/*
 * Handles a pick in the coupon dialog, where the clicked position selects a coupon from
 * getOrderData(view).coupons and its type decides the effect. Types 1 and 3 show the discount,
 * hide the hint, store the coupon id and set the total. Type 0 restores the hint and stores -1.
 * Any other type changes nothing, but the dialog still closes and the total is redrawn.
 * SubmitOrderTask later adds the stored id to the deliver string unless it is -1.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class CouponItemClickListener3 implements
		AdapterView.OnItemClickListener {
	/**
	 * The order screen whose coupon label, hint, coupon id and total are updated.
	 */
	private WeShopOrderSubmitView view;
	/**
	 * The coupon dialog, closed after every pick.
	 */
	private Dialog dlg;

	public CouponItemClickListener3(WeShopOrderSubmitView view,
			Dialog dialog) {
		this.view = view;
		this.dlg = dialog;
	}

	/**
	 * position is used directly as an index into getOrderData(view).coupons, so it must line up
	 * with that list.
	 */
	@Override
	public final void onItemClick(AdapterView parent,
			View itemView, int position, long id) {
		// Type 1 discounts only when the subtotal, price.value times buyCount, strictly exceeds
		// threshold condition.value. Example: 10.00 x 3 = 30 > 20, so the total is 30 - 5 + getCharges(view).
		if (WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).type == 1) {
			WeShopOrderSubmitView.getCouponLabel(this.view).setText(
					WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).discount.value
							+ WeShopOrderSubmitView.getActivity(this.view).getResources()
									.getString(R.string.weshop_order_coupon_discount_condition));
			WeShopOrderSubmitView.getCouponHint(this.view).setVisibility(View.GONE);
			// The subtotal uses the committed buyCount. Equality gives no discount: 20.00 x 1 =
			// 20, which is not above 20, so the total is 20 + getCharges(view).
			if (Double.parseDouble(WeShopOrderSubmitView.getItem(this.view).price.value)
					* WeShopOrderSubmitView.getItem(this.view).buyCount > Double
					.parseDouble(WeShopOrderSubmitView.getOrderData(this.view).coupons
							.get(position).condition.value))
				WeShopOrderSubmitView.setTotal(
						this.view,
						Double.parseDouble(WeShopOrderSubmitView.getItem(this.view).price.value)
								* WeShopOrderSubmitView.getItem(this.view).buyCount
								- Double.parseDouble(WeShopOrderSubmitView
										.getOrderData(this.view).coupons.get(position).discount.value)
								+ WeShopOrderSubmitView.getCharges(this.view));
			else
				WeShopOrderSubmitView.setTotal(this.view,
						Double.parseDouble(WeShopOrderSubmitView.getItem(this.view).price.value)
								* WeShopOrderSubmitView.getItem(this.view).buyCount
								+ WeShopOrderSubmitView.getCharges(this.view));
			// The id is stored whether or not the threshold was met, so it is still sent with the
			// order.
			WeShopOrderSubmitView.setCouponId(
					this.view,
					WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).id);
		} else if (WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).type == 3) {
			// Type 3 subtracts discount.value with no threshold but floors at zero. A 50 coupon on 30 plus charges
			// = 5 gives 0.
			WeShopOrderSubmitView.getCouponLabel(this.view).setText(
					WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).discount.value
							+ WeShopOrderSubmitView.getActivity(this.view).getResources()
									.getString(R.string.weshop_order_coupon_discount_amount));
			WeShopOrderSubmitView.getCouponHint(this.view).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(this.view,
					WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).id);
			// The discount is compared against subtotal plus charges. On equality the else branch
			// also yields 0: 35 against 30 + 5 gives 30 - 35 + 5 = 0.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderData(this.view).coupons
					.get(position).discount.value) > Double.parseDouble(WeShopOrderSubmitView
					.getItem(this.view).price.value)
					* WeShopOrderSubmitView.getItem(this.view).buyCount
					+ WeShopOrderSubmitView.getCharges(this.view))
				WeShopOrderSubmitView.setTotal(this.view, 0.0D);
			else
				WeShopOrderSubmitView.setTotal(this.view,
						Double.parseDouble(WeShopOrderSubmitView.getItem(this.view).price.value)
								* WeShopOrderSubmitView.getItem(this.view).buyCount
								- Double.parseDouble(WeShopOrderSubmitView
										.getOrderData(this.view).coupons.get(position).discount.value)
								+ WeShopOrderSubmitView.getCharges(this.view));
		} else if (WeShopOrderSubmitView.getOrderData(this.view).coupons.get(position).type == 0) {
			// Type 0 shows getCouponHint again and totals with getCouponDiscount(view) instead of a coupon. Id -1 means no
			// coupon at submit time.
			WeShopOrderSubmitView.getCouponLabel(this.view).setText(
					WeShopOrderSubmitView.getActivity(this.view).getResources()
							.getString(R.string.weshop_order_coupon_none));
			WeShopOrderSubmitView.getCouponHint(this.view).setVisibility(View.VISIBLE);
			// showCouponCount fills the restored hint from the view's coupons list.
			this.view.showCouponCount(this.view.coupons, WeShopOrderSubmitView.getCouponHint(this.view));
			WeShopOrderSubmitView.setTotal(
					this.view,
					Double.parseDouble(WeShopOrderSubmitView.getItem(this.view).price.value)
							* WeShopOrderSubmitView.getItem(this.view).buyCount
							- WeShopOrderSubmitView.getCouponDiscount(this.view)
							+ WeShopOrderSubmitView.getCharges(this.view));
			WeShopOrderSubmitView.setCouponId(this.view, -1);
		}
		this.dlg.dismiss();
		// This runs for every type and shows the total with two decimals after the currency
		// symbol, so 25.5 appears as 25.50.
		WeShopOrderSubmitView.getTotalLabel(this.view).setText(
				WeShopOrderSubmitView.getCurrencySymbol(this.view)
						+ String.format("%.2f",
								WeShopOrderSubmitView.getTotal(this.view)));
	}
}
