/*
 * CouponPageLoadRunnable posts this once a page leaves a non-empty coupon list, so the activity
 * redraws its list on the handler's thread.
 */
package unnamed;

import cn.zhui.client3232335.MyCouponActivity;

final class CouponUpdateListRunnable implements Runnable
{
	private CouponPageLoadRunnable parent;
	
	CouponUpdateListRunnable(CouponPageLoadRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.updateList(this.parent.activity);
	}
}
