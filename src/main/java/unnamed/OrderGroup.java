package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An order in the list of orders: its shop, its lines, its total and the actions on it. */
public class OrderGroup implements Serializable {
	public String title;
	public String shopName;
	/** The seller's user id, which an order action names as toUID. */
	public String userId;
	/** The number of goods ordered. */
	public int count;
	public Price total;
	public ArrayList<OrderItem> items;
	public ArrayList<ActionItem> actions;

	public OrderGroup(JSONObject json) {
		title = json.optString("Title");
		shopName = json.optString("ShopName");
		userId = json.optString("UserID");
		count = json.optInt("Count");
		total = new Price(json.optJSONObject("Total"));
		items = OrderItem.list(json.optJSONArray("Items"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	/** The orders of a JSON list; none for null. */
	public static ArrayList<OrderGroup> list(JSONArray json) {
		ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
		for (int i = 0; json != null && i < json.length(); i++)
			orders.add(new OrderGroup(json.optJSONObject(i)));
		return orders;
	}
}
