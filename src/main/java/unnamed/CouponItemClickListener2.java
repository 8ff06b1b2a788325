/*
 * When a coupon row is tapped, opens that coupon's action through ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponItemClickListener2 implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;
	
	public CouponItemClickListener2(MyCouponActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView adapterView, View v, int pos, long id) {
		// Rows sit one place after their coupons, so position 1 reads coupon index 0. A coupon
		// whose action is null does nothing.
		if (MyCouponActivity.getCoupons(this.activity).get(pos - 1).action != null)
			ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
					MyCouponActivity.getCoupons(this.activity).get(pos - 1).action, null);
	}
}
