package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The server's shipping costs for a cart and a receiver, one item per merchant. */
public class ShippingResult {
	public ActionPage status;
	public ArrayList<ShippingItem> items = new ArrayList<ShippingItem>();

	public ShippingResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		JSONArray list = answer.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new ShippingItem(list.getJSONObject(i)));
	}
}
