/*
 * Loads one page of up to twenty coupons for the activity's current page and merges it into the
 * activity's coupon list. It then posts either the empty-view or the list-update runnable. The
 * page response, the pager totals, the last-page flag and the coupon list are all kept on the
 * activity, where updateList reads them.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3232335.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {
	final MyCouponActivity activity;
	
	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String siteKey = "";
			int page = MyCouponActivity.getCurrentPage(this.activity);
			int maxRows = 20;
			String host = ServerConfig.getBaseUrl(context, siteKey);
			String url = host + "/weshop/coupon/wsusercouponlist.json" + "?&CurrentPage=" + page
					+ "&PageSize=" + maxRows + ServerConfig.getCommonParams(context);
			CouponListResponse couponList = new CouponListResponse(
					HttpClient.request(context, url, 0, true, false));
			// The response is stored on the activity before its status is checked, so it is kept
			// even when the server refuses the request.
			MyCouponActivity.setPageResponse(this.activity, couponList);
			if (MyCouponActivity.getPageResponse(this.activity).status.success) {
				// Without a pager, the previous total pages and total records stay as they were.
				if (MyCouponActivity.getPageResponse(this.activity).pager != null) {
					MyCouponActivity.setTotalPages(this.activity, MyCouponActivity.getPageResponse(this.activity).pager.totalPages);
					MyCouponActivity.setTotalRecords(this.activity,
							MyCouponActivity.getPageResponse(this.activity).pager.totalRecords);
				}
				// For example, page 3 of 3 total pages sets the last-page flag, and page 2 of 3
				// clears it.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getTotalPages(this.activity)) {
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				// Page 1 replaces the list with its own coupons. Later pages append, so page 2's
				// rows follow page 1's.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getPageResponse(this.activity).coupons);
				} else {
					MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				}
				// Extra coupons from each response are added after that page's own coupons.
				if (MyCouponActivity.getPageResponse(this.activity).extraCoupons != null
						&& MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getPageResponse(this.activity).extraCoupons);
				}
				// A null or empty list switches to the empty view; otherwise the activity redraws
				// its list.
				if (MyCouponActivity.getCoupons(this.activity) == null
						|| MyCouponActivity.getCoupons(this.activity).size() <= 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyViewRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new CouponUpdateListRunnable(this));
				}
			}
		} catch (Exception e) {
			// Exceptions are only logged, and a refused status also leaves the views unchanged.
			e.printStackTrace();
		}
	}
}
