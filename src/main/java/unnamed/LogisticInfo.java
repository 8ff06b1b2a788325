package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The logistics of an order: its packages (one action each), or the tracking of one package. */
public class LogisticInfo implements Serializable {
	/** A package's tracking entries. */
	public static class Tracking implements Serializable {
		public ArrayList items = new ArrayList();
	}

	public ActionPage status;
	public ArrayList<ActionItem> packages;
	public Tracking data = new Tracking();

	public LogisticInfo(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		packages = ActionItem.list(json.optJSONArray("Packages"));
		JSONArray items = json.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++)
			data.items.add(new LogisticEntry(items.optJSONObject(i)));
	}
}
