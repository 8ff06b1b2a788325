package unnamed;

import org.json.JSONObject;

/** The server's short account of the cart: its status and how many items the cart holds. */
public class ShopCartCountResult {
	public ActionPage status;
	public int count;

	public ShopCartCountResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		count = answer.optInt("Count");
	}
}
