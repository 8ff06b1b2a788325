package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3232335.MyCouponActivity;
import cn.zhui.client3232335.R;

/**
 * Sends the entered key to the draw endpoint and posts success or failure to the handler.
 */
public final class CouponDrawRunnable implements Runnable {
	final MyCouponActivity activity;
	/** The entered key, which MyCouponActivity.drawCoupon has already encoded for the query. */
	private String key;
	
	public CouponDrawRunnable(MyCouponActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String siteKey = "";
			String key = this.key;
			String host = ServerConfig.getBaseUrl(context, siteKey);
			String url = host + "/weshop/coupon/WsDrawCoupon.json" + "?key=" + key + ServerConfig.getCommonParams(context);
			CouponDrawResponse drawResponse = new CouponDrawResponse(
					HttpClient.request(context, url, 0, true, false));
			// Both outcomes dismiss the progress dialog on the handler's thread, and so does an
			// exception, which shows the connection error.
			if (drawResponse.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, drawResponse));				
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(() -> {
				MyCouponActivity.getProgressDialog(this.activity).dismiss();
				Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.bad_connection, Toast.LENGTH_SHORT).show();
			});
		}
	}
}
