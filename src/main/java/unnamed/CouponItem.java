package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One coupon of the user, or one that a merchant offers for the cart: type 0 is "no discount", 1
 * takes Discount off from Condition on, 3 takes Discount off; Price is what it takes off the total.
 */
public class CouponItem implements Serializable {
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
	/** A cart coupon's id, type, terms and the amount it takes off; selected marks the one picked. */
	public int id;
	public int type;
	public Price condition;
	public Price discount;
	public Price price;
	public boolean selected;

	public CouponItem(JSONObject json) {
		logId = json.optInt("LogID");
		state = json.optInt("State");
		title = json.optString("Title");
		description = json.optString("Description");
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
		id = json.optInt("CouponID");
		type = json.optInt("Type");
		condition = new Price(json.optJSONObject("Condition") != null ? json.optJSONObject("Condition") : new JSONObject());
		discount = new Price(json.optJSONObject("Discount") != null ? json.optJSONObject("Discount") : new JSONObject());
		price = new Price(json.optJSONObject("Price") != null ? json.optJSONObject("Price") : new JSONObject());
		selected = json.optBoolean("Selected");
	}

	/** The coupons of a JSON list; none for null. */
	public static ArrayList<CouponItem> list(JSONArray json) {
		ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			coupons.add(new CouponItem(json.optJSONObject(i)));
		return coupons;
	}
}
