/*
 * Fetches the user's coupon list once on a background thread, with the filter ft=-2. It stores the
 * list as the activity's filtered coupons, then posts either CouponShowListRunnable or
 * CouponShowEmptyRunnable to the handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
	final MyCouponActivity activity;
	
	public CouponLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String siteKey = "";
			int selType = -2;
			String host = ServerConfig.getBaseUrl(context, siteKey);
			String url = host + "/weshop/coupon/wsusercouponlist.json" + "?ft=" + selType
					+ ServerConfig.getCommonParams(context);
			CouponListResponse couponList = new CouponListResponse(
					HttpClient.request(context, url, 0, true, false));
			// When the server refuses the request, nothing is posted and the views keep their
			// current state.
			if (couponList.status.success) {
				MyCouponActivity.setFilteredCoupons(this.activity, couponList.coupons);
				// A null list counts as empty.
				if (MyCouponActivity.getFilteredCoupons(this.activity) != null
						&& MyCouponActivity.getFilteredCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
				}
			}
		} catch (Exception e) {
			// Exceptions are only logged, and no view changes follow.
			e.printStackTrace();
		}
	}
}
