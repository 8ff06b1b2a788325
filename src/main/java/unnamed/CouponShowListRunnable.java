package unnamed;

import android.view.View;
import cn.zhui.client3232335.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
	private CouponLoadRunnable parent;
	
	CouponShowListRunnable(CouponLoadRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// The list is shown and the empty view hidden before a fresh adapter is set.
		MyCouponActivity.getListView(this.parent.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.parent.activity).setAdapter(new CouponAdapter(this.parent.activity, MyCouponActivity
				.getContext(this.parent.activity), MyCouponActivity.getFilteredCoupons(
				this.parent.activity)));
	}
}
