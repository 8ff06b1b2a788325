/*
 * Opens the quantity picker on the order screen. The first click builds the dialog and stores it
 * in the view. It wires the range control to QuantityChangeListener and the buttons to the confirm
 * and cancel listeners, each given this instance to reach orderView. Later clicks reuse the stored
 * dialog and only reset its range to the committed count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyRange;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener {
	public QuantityDialogClickListener(WeShopOrderSubmitView view) {
		orderView = view;
	}

	@Override
	public final void onClick(View v) {
		// Each time the picker opens, the working count is reset to the committed getItem(view).buyCount.
		WeShopOrderSubmitView.setPendingCount(orderView,
				WeShopOrderSubmitView.getItem(orderView).buyCount);
		// The dialog is cached in the view, so its listeners, max label and range max are fixed at
		// the first build; a later change to stock does not reach them.
		if (WeShopOrderSubmitView.getQuantityDialog(orderView) == null) {
			WeShopOrderSubmitView.setQuantityDialog(orderView, new Dialog(
					WeShopOrderSubmitView.getActivity(orderView)));

			WeShopOrderSubmitView.getQuantityDialog(orderView).requestWindowFeature(
					Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getQuantityDialog(orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(orderView).setContentView(
					R.layout.weshop_order_quantity_dialog);
			WeShopOrderSubmitView.getQuantityDialog(orderView).show();
			TextView maxLabel = (TextView) WeShopOrderSubmitView.getQuantityDialog(orderView)
					.findViewById(R.id.quantity_max);
			// The max label and the range are set on the first build. Reopening shows the committed
			// count again, as the working count is.
			String curAmount = WeShopOrderSubmitView.getItem(orderView).stock + "";
			maxLabel.setText(curAmount);

			new MyRange(WeShopOrderSubmitView.getActivity(orderView));

			MyRange range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(orderView)
					.findViewById(R.id.range_quantity_value);
			// The range starts at the committed buyCount and is capped at stock, for example 3 of
			// 10.
			range.setCount(WeShopOrderSubmitView.getItem(orderView).buyCount);
			range.setMax(WeShopOrderSubmitView.getItem(orderView).stock);
			range.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(orderView)
					.findViewById(R.id.dialog_btn_ok)
					.setOnClickListener(new QuantityConfirmClickListener(this));
			WeShopOrderSubmitView.getQuantityDialog(orderView)
					.findViewById(R.id.dialog_btn_cancel)
					.setOnClickListener(new QuantityCancelClickListener(this));
		} else {
			((MyRange) WeShopOrderSubmitView.getQuantityDialog(orderView).findViewById(R.id.range_quantity_value))
					.setCount(WeShopOrderSubmitView.getItem(orderView).buyCount);
			// On reuse the range is reset before showing, since the pending count was already
			// reset above.
			WeShopOrderSubmitView.getQuantityDialog(orderView).show();
		}
	}

	final WeShopOrderSubmitView orderView;
}
