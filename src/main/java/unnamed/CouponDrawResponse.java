package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to drawing a coupon with a key: the coupon drawn, if the key was good. */
public class CouponDrawResponse {
	public ActionPage status;
	public CouponItem coupon;

	public CouponDrawResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		if (json.optJSONObject("Coupon") != null)
			coupon = new CouponItem(json.optJSONObject("Coupon"));
	}
}
