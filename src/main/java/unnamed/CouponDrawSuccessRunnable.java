/*
 * Runs on the activity's handler after an accepted coupon draw. It dismisses the progress dialog,
 * then passes the returned coupon to the activity's onCouponDrawn.
 */
package unnamed;

import cn.zhui.client3232335.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawRunnable parent;
	private CouponDrawResponse response;
	
	CouponDrawSuccessRunnable(CouponDrawRunnable parent, CouponDrawResponse response) {
		this.parent = parent;
		this.response = response;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
		MyCouponActivity.onCouponDrawn(this.parent.activity, this.response.coupon);
	}
}
