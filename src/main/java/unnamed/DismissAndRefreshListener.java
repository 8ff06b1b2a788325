/*
 * Click listener that first dismisses the given dialog and then refreshes the coupon activity, so
 * the list reloads once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3232335.MyCouponActivity;

public final class DismissAndRefreshListener implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;
	public DismissAndRefreshListener(MyCouponActivity activity,Dialog dialog)
	{
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
		MyCouponActivity.refresh(activity);
	}
}
