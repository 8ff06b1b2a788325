/*
 * Calls the activity's refresh each time it runs, so the coupon screen can reload from a Runnable
 * callback.
 */
package unnamed;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refresh(this.activity);
	}
}
