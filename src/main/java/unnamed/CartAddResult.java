package unnamed;

import org.json.JSONObject;

/** The server's answer to an item put in the cart: its status and how many items the cart holds. */
public class CartAddResult {
	public ActionPage status;
	public int cartCount;

	public CartAddResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		cartCount = answer.optInt("CartCount");
	}
}
