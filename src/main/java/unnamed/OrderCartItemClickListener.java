/*
 * Applies the coupon tapped in a merchant's coupon dialog to the order cart. It records the choice
 * in the merchant's selection and moves the discount from any coupon selected before to the tapped
 * one. It then refreshes the cart list, closes the dialog and shows the payable total again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.view.WeShopOrderCartView;

/**
 * Handles a tap in one cart row's coupon dialog. merchantId is the row's merchant; position indexes
 * that merchant's coupon list.
 */
public final class OrderCartItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopOrderCartView cartView;
	private int merchantId;
	private Dialog dialog;
	
	public OrderCartItemClickListener(WeShopOrderCartView cartView, int merchantId, Dialog dialog)
	{
		this.cartView = cartView;
		this.merchantId = merchantId;
		this.dialog = dialog;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// A coupon of type 0 clears the merchant's choice, setting couponId to -1 and selected to
		// false; any other type stores its id.
		if (cartView.merchantCoupons.get(Integer.valueOf(this.merchantId)).get(position).type == 0L)
		{
			cartView.selections.get(this.merchantId).couponId = -1;
			cartView.selections.get(this.merchantId).selected = false;
		}
		else
		{
			cartView.selections.get(this.merchantId).couponId = cartView.merchantCoupons.get(this.merchantId).get(position).id;
			cartView.selections.get(this.merchantId).selected = true;
		}
		// Each coupon still flagged selected has its discount taken off before all flags are
		// cleared, so at most one coupon per merchant counts toward the discount.
		for (int i = 0; i < cartView.merchantCoupons.get(this.merchantId).size(); i++)
		{
			if (cartView.merchantCoupons.get(this.merchantId).get(i).selected)
			{
				WeShopOrderCartView.removeDiscount(cartView, Double.parseDouble(cartView.merchantCoupons.get(Integer.valueOf(this.merchantId)).get(i).price.value));
			}
			cartView.merchantCoupons.get(this.merchantId).get(i).selected = false;
		}
		// The tapped coupon's price value is parsed and added whatever its type.
		WeShopOrderCartView.addDiscount(cartView, Double.parseDouble(cartView.merchantCoupons.get(Integer.valueOf(this.merchantId)).get(position).price.value));
		cartView.merchantCoupons.get(this.merchantId).get(position).selected = true;
		WeShopOrderCartView.getCartAdapter(cartView).notifyDataSetChanged();
		dialog.dismiss();
		// The total is goods minus discount plus shipping and is never shown below zero: goods
		// 100, discount 30 and shipping 10 give 80.00, while a discount of 120 would give -10 and
		// show 0.00.
		if (WeShopOrderCartView.getGoodsTotal(cartView) - WeShopOrderCartView.getDiscountTotal(cartView) + WeShopOrderCartView.getShippingFee(cartView) > 0.0D)
		{
			WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView
					.getCurrencySymbol(cartView) + String.format("%.2f", WeShopOrderCartView.getGoodsTotal(cartView) -
							WeShopOrderCartView.getDiscountTotal(cartView) + WeShopOrderCartView.getShippingFee(cartView)));
		}
		else
		{
			WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView
					.getCurrencySymbol(cartView) + String.format("%.2f", 0.0));
		}
	}
}
