package unnamed;

import org.json.JSONObject;

/** The shipping of one merchant of the cart, whose kind is the merchant's id. */
public class ShippingItem {
	public int kind;
	public ShippingDetail detail;

	public ShippingItem(JSONObject json) {
		kind = json.optInt("Kind");
		detail = new ShippingDetail(json.optJSONObject("Detail") != null ? json.optJSONObject("Detail") : new JSONObject());
	}
}
