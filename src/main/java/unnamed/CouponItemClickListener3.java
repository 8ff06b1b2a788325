package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Applies the coupon picked in the dialog. It updates the label and the total, records the coupon
 * id, and refreshes the total text.
 */
public final class CouponItemClickListener3 implements
		AdapterView.OnItemClickListener {
	private WeShopOrderSubmitView view;
	private Dialog dlg;

	public CouponItemClickListener3(WeShopOrderSubmitView paramOrderSubmitView,
			Dialog paramDialog) {
		this.view = paramOrderSubmitView;
		this.dlg = paramDialog;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Type 1 discounts only when the subtotal, price d.b times count g, strictly exceeds
		// threshold e.b. Example: 10.00 x 3 = 30 > 20, so the total is 30 - 5 + q(view).
		if (((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).type == 1) {
			WeShopOrderSubmitView.D(this.view).setText(
					((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).discount.value
							+ WeShopOrderSubmitView.getActivity(this.view).getResources()
									.getString(R.string.weshop_order_coupon_discount_condition));
			WeShopOrderSubmitView.E(this.view).setVisibility(View.GONE);
			// parseDouble throws on non-numeric strings, and nothing in this handler catches it.
			if (Double.parseDouble(WeShopOrderSubmitView.h(this.view).price.value)
					* WeShopOrderSubmitView.h(this.view).buyCount > Double
					.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons
							.get(paramInt)).condition.value))
				WeShopOrderSubmitView.c(
						this.view,
						Double.parseDouble(WeShopOrderSubmitView.h(this.view).price.value)
								* WeShopOrderSubmitView.h(this.view).buyCount
								- Double.parseDouble(((CouponItem) WeShopOrderSubmitView
										.getOrderData(this.view).coupons.get(paramInt)).discount.value)
								+ WeShopOrderSubmitView.q(this.view));
			else
				WeShopOrderSubmitView.c(this.view,
						Double.parseDouble(WeShopOrderSubmitView.h(this.view).price.value)
								* WeShopOrderSubmitView.h(this.view).buyCount
								+ WeShopOrderSubmitView.q(this.view));
			// The coupon id is recorded even when the threshold was not met.
			WeShopOrderSubmitView.c(
					this.view,
					((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).id);
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).type == 3) {
			// Type 3 subtracts f.b with no threshold but floors at zero. A 50 coupon on 30 plus q
			// = 5 gives 0.
			WeShopOrderSubmitView.D(this.view).setText(
					((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).discount.value
							+ WeShopOrderSubmitView.getActivity(this.view).getResources()
									.getString(R.string.weshop_order_coupon_discount_amount));
			WeShopOrderSubmitView.E(this.view).setVisibility(View.GONE);
			WeShopOrderSubmitView.c(this.view,
					((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).id);
			if (Double.parseDouble(((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons
					.get(paramInt)).discount.value) > Double.parseDouble(WeShopOrderSubmitView
					.h(this.view).price.value)
					* WeShopOrderSubmitView.h(this.view).buyCount
					+ WeShopOrderSubmitView.q(this.view))
				WeShopOrderSubmitView.c(this.view, 0.0D);
			else
				WeShopOrderSubmitView.c(this.view,
						Double.parseDouble(WeShopOrderSubmitView.h(this.view).price.value)
								* WeShopOrderSubmitView.h(this.view).buyCount
								- Double.parseDouble(((CouponItem) WeShopOrderSubmitView
										.getOrderData(this.view).coupons.get(paramInt)).discount.value)
								+ WeShopOrderSubmitView.q(this.view));
		} else if (((CouponItem) WeShopOrderSubmitView.getOrderData(this.view).coupons.get(paramInt)).type == 0) {
			// Type 0 shows E again and totals with p(view) instead of a coupon. Id -1 means no
			// coupon at submit time.
			WeShopOrderSubmitView.D(this.view).setText(
					WeShopOrderSubmitView.getActivity(this.view).getResources()
							.getString(R.string.weshop_order_coupon_none));
			WeShopOrderSubmitView.E(this.view).setVisibility(View.VISIBLE);
			this.view.a(this.view.a, WeShopOrderSubmitView.E(this.view));
			WeShopOrderSubmitView.c(
					this.view,
					Double.parseDouble(WeShopOrderSubmitView.h(this.view).price.value)
							* WeShopOrderSubmitView.h(this.view).buyCount
							- WeShopOrderSubmitView.p(this.view)
							+ WeShopOrderSubmitView.q(this.view));
			WeShopOrderSubmitView.c(this.view, -1);
		}
		// Any other type leaves the total and id untouched, but the dialog still closes and the
		// text refreshes.
		this.dlg.dismiss();
		WeShopOrderSubmitView.getTotalLabel(this.view).setText(
				WeShopOrderSubmitView.getCurrencySymbol(this.view)
						+ String.format("%.2f",
								WeShopOrderSubmitView.getTotal(this.view)));
	}
}
