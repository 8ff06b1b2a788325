package unnamed;

import org.json.JSONObject;

/** How one merchant ships: code 1 with a fee, 0 or -1 without one; message says which way. */
public class ShippingDetail {
	public int code;
	public String message;
	public Price fee;

	public ShippingDetail(JSONObject json) {
		code = json.optInt("Code");
		message = json.optString("Message");
		fee = json.optJSONObject("Fee") != null ? new Price(json.optJSONObject("Fee")) : null;
	}
}
