/*
 * Runs on the activity's handler after the server refuses a coupon draw. It dismisses the progress
 * dialog, then shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawRunnable parent;
	private CouponDrawResponse response;
	
	CouponDrawFailureRunnable(CouponDrawRunnable parent, CouponDrawResponse response) {
		this.parent = parent;
		this.response = response;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
		Toast.makeText(
				MyCouponActivity.getContext(this.parent.activity), this.response.status.message,
				Toast.LENGTH_SHORT).show();
	}
}
