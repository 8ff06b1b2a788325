/*
 * Calls the coupon activity's refresh whenever it runs, just as CouponRefreshRunnable does.
 */
package unnamed;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;
	
	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refresh(this.activity);
	}
}
