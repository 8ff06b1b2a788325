/*
 * Handles the coupon dialog's submit button. A non-empty entry is passed to
 * MyCouponActivity.drawCoupon, and the dialog is dismissed whether or not anything was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.input.getText().length() > 0
				&& !this.input.getText().equals(""))
			MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
		this.dialog.dismiss();
	}
}
