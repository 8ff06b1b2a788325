package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyRange;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

/**
 * Opens the quantity picker. The dialog is built once and reused on every later click.
 */
public final class QuantityDialogClickListener implements View.OnClickListener {
	public QuantityDialogClickListener(WeShopOrderSubmitView param) {
		orderView = param;
	}

	@Override
	public final void onClick(View paramView) {
		// Each time the picker opens, the working count is reset to the committed h(view).g.
		WeShopOrderSubmitView.a(orderView,
				WeShopOrderSubmitView.h(orderView).buyCount);
		if (WeShopOrderSubmitView.m(orderView) == null) {
			WeShopOrderSubmitView.a(orderView, new Dialog(
					WeShopOrderSubmitView.getActivity(orderView)));

			// This must come before setContentView, or the platform throws.
			WeShopOrderSubmitView.m(orderView).requestWindowFeature(
					Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.m(orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.m(orderView).setContentView(
					R.layout.weshop_order_quantity_dialog);
			WeShopOrderSubmitView.m(orderView).show();
			TextView localTextView = (TextView) WeShopOrderSubmitView.m(orderView)
					.findViewById(R.id.quantity_max);
			// The max label and the range are set on the first build. Reopening shows the committed
			// count again, as the working count is.
			String curAmount = WeShopOrderSubmitView.h(orderView).stock + "";
			localTextView.setText(curAmount);

			new MyRange(WeShopOrderSubmitView.getActivity(orderView));

			MyRange localMyRange2 = (MyRange) WeShopOrderSubmitView.m(orderView)
					.findViewById(R.id.range_quantity_value);
			localMyRange2.setCount(WeShopOrderSubmitView.h(orderView).buyCount);
			localMyRange2.setMax(WeShopOrderSubmitView.h(orderView).stock);
			localMyRange2.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.m(orderView)
					.findViewById(R.id.dialog_btn_ok)
					.setOnClickListener(new QuantityConfirmClickListener(this));
			WeShopOrderSubmitView.m(orderView)
					.findViewById(R.id.dialog_btn_cancel)
					.setOnClickListener(new QuantityCancelClickListener(this));
		} else {
			((MyRange) WeShopOrderSubmitView.m(orderView).findViewById(R.id.range_quantity_value))
					.setCount(WeShopOrderSubmitView.h(orderView).buyCount);
			WeShopOrderSubmitView.m(orderView).show();
		}
	}

	final WeShopOrderSubmitView orderView;
}
