/*
 * Click listener that only dismisses the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3232335.MyCouponActivity;

public final class DismissDialogListener implements View.OnClickListener {
	private Dialog dialog;
	
	public DismissDialogListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
