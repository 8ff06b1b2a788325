package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The order data fetched again for a new count or receiver: the delivery choices and the extra charge. */
public class SubmitData {
	public ActionPage status;
	public Choice delivery;
	public Choice extra;

	/** Named prices to choose from, with the one selected (null for none). */
	public static class Choice implements Serializable {
		public int count;
		public ArrayList<OrderSubmitItem> items = new ArrayList<OrderSubmitItem>();
		public OrderSubmitItem selected;

		public Choice(JSONObject json) {
			JSONArray list = json != null ? json.optJSONArray("Items") : null;
			for (int i = 0; list != null && i < list.length(); i++) {
				OrderSubmitItem item = new OrderSubmitItem(null);
				item.name = list.optJSONObject(i).optString("Name");
				item.value = list.optJSONObject(i).optString("Value");
				items.add(item);
				if (list.optJSONObject(i).optBoolean("Selected"))
					selected = item;
			}
			count = items.size();
		}
	}

	public SubmitData(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		delivery = new Choice(json.optJSONObject("Delivery"));
		extra = new Choice(json.optJSONObject("Extra"));
	}
}
