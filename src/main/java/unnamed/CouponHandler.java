/*
 * Refreshes the coupon activity when a message with code 1 arrives, as the accept and reject tasks
 * send; other codes are simply passed on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponHandler extends Handler
{
	private MyCouponActivity activity;
	public CouponHandler(MyCouponActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		if (msg.what==1)
		{
			MyCouponActivity.refresh(activity);
		}
		super.handleMessage(msg);
	}
}
