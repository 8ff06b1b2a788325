/*
 * Parses the server's cart object. Missing plain fields fall back to empty text, 0 or false.
 * receiver and actionItem stay null when their objects are absent. Each entry of Items becomes a
 * CartItem, in order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The whole cart: its rows, the receiver it ships to, and what the submit needs. */
public class ShopCartListResult implements Serializable {
	public ActionPage status;
	public String cartId;
	public String orderIdentity;
	public String currency;
	public double goodsTotal;
	public boolean hasDefaultReceiver;
	public ReceiverInfo receiver;
	/** What the cart's "go shopping" link opens. */
	public ActionItem actionItem;
	public ArrayList<CartItem> items = new ArrayList<CartItem>();

	public ShopCartListResult(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		cartId = json.optString("CartID");
		orderIdentity = json.optString("OrderIdentity");
		currency = json.optString("Currency");
		goodsTotal = json.optDouble("GoodsTotal", 0);
		hasDefaultReceiver = json.optBoolean("HasDefaultReceiver");
		receiver = json.optJSONObject("Receiver") != null ? new ReceiverInfo(json.optJSONObject("Receiver")) : null;
		actionItem = json.optJSONObject("Action") != null ? new ActionItem(json.optJSONObject("Action")) : null;
		JSONArray list = json.optJSONArray("Items");
		// A missing Items array leaves items empty instead of failing the parse.
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new CartItem(list.optJSONObject(i)));
	}
}
