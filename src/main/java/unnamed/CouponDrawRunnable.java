package unnamed;

import android.content.Context;

import cn.zhui.client3232335.MyCouponActivity;

/**
 * Sends the entered key to the draw endpoint and posts success or failure to the handler.
 */
public final class CouponDrawRunnable implements Runnable {
	final MyCouponActivity activity;
	private String key;
	
	public CouponDrawRunnable(MyCouponActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String status = "";
			String key = this.key;
			String host = ServerConfig.getBaseUrl(context, status);
			String url = host + "/weshop/coupon/WsDrawCoupon.json" + "?key=" + key + ServerConfig.getCommonParams(context);
			CouponDrawResponse drawResponse = new CouponDrawResponse(
					HttpClient.request(context, url, 0, true, false));
			// Both outcomes dismiss the progress dialog on the handler's thread. On an exception,
			// nothing is posted.
			if (drawResponse.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, drawResponse));				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
