/*
 * CouponPageLoadRunnable posts this when the coupon list comes back null or empty, so the empty
 * view replaces the list on the handler's thread.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.MyCouponActivity;

final class CouponEmptyViewRunnable implements Runnable {
	private CouponPageLoadRunnable parent;
	
	CouponEmptyViewRunnable(CouponPageLoadRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// Hides the list and shows the empty view.
		MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
	}
}
