package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A line of an order: goods bought, or (without goods) the summary line of an order's detail. */
public class OrderItem implements Serializable {
	public String itemId;
	public String orderId;
	public String imageUrl;
	/** The line in short, as the list of orders shows it under the order. */
	public String subtitle;
	public String itemType;
	public String itemName;
	public String itemSize;
	public Price itemPrice;
	public int itemCount;
	/** The goods' own page, which a tap on the line opens; null for the summary line. */
	public ActionItem goods;
	public ArrayList<ActionItem> actions;

	public OrderItem(JSONObject json) {
		itemId = json.optString("ItemID");
		orderId = json.optString("OrderID");
		imageUrl = json.optString("ImageUrl");
		subtitle = json.optString("Subtitle");
		itemType = json.optString("Type");
		itemName = json.optString("Name");
		itemSize = json.optString("Size");
		if (json.optJSONObject("Price") != null)
			itemPrice = new Price(json.optJSONObject("Price"));
		itemCount = json.optInt("Count");
		if (json.optJSONObject("Goods") != null)
			goods = new ActionItem(json.optJSONObject("Goods"));
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}

	/** The lines of a JSON list; none for null. */
	public static ArrayList<OrderItem> list(JSONArray json) {
		ArrayList<OrderItem> items = new ArrayList<OrderItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			items.add(new OrderItem(json.optJSONObject(i)));
		return items;
	}
}
