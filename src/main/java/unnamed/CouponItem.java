package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One coupon of the user. */
public class CouponItem {
	/** The state of a coupon that another user has sent, until it is accepted or rejected. */
	public static final int RECEIVED = -2;

	/** The id of the user's copy of the coupon, for accepting or rejecting it. */
	public int logId;
	public int state;
	public String title = "";
	/** Its value and terms, as the server words them. */
	public String description = "";
	/** What a click on the coupon opens; null for nothing. */
	public ActionItem action;

	public CouponItem(JSONObject json) {
		logId = json.optInt("LogID");
		state = json.optInt("State");
		title = json.optString("Title");
		description = json.optString("Description");
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
	}

	/** The coupons of a JSON list; none for null. */
	public static ArrayList<CouponItem> list(JSONArray json) {
		ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			coupons.add(new CouponItem(json.optJSONObject(i)));
		return coupons;
	}
}
