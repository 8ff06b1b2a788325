package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An order's detail: a line per goods, then its summary line; its totals and the actions on it. */
public class OrderDetailData implements Serializable {
	/** What the summary line says besides the total. */
	public static class Summary implements Serializable {
		public String label1;
		public String label2;
		public String commonCost;
	}

	/** The order's total and its label. */
	public static class TotalCost implements Serializable {
		public String label;
		public String value;
	}

	public ActionPage status;
	public ArrayList<OrderItem> items;
	public Summary summary = new Summary();
	public TotalCost totalCost = new TotalCost();
	public ArrayList<ActionItem> actions;
	/** The parameters that the detail was loaded with; a reload asks for them again. */
	public String params;

	public OrderDetailData(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		items = OrderItem.list(json.optJSONArray("Items"));
		JSONObject summaryJson = json.optJSONObject("Summary");
		if (summaryJson != null) {
			summary.label1 = summaryJson.optString("Label1");
			summary.label2 = summaryJson.optString("Label2");
			summary.commonCost = summaryJson.optString("CommonCost");
			// the summary line is a line without goods
			items.add(new OrderItem(new JSONObject()));
		}
		JSONObject totalJson = json.optJSONObject("TotalCost");
		if (totalJson != null) {
			totalCost.label = totalJson.optString("Label");
			totalCost.value = totalJson.optString("Value");
		}
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
