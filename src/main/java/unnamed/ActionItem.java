package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One action of the server: what to open, and with which ids and parameters. */
public class ActionItem implements Serializable {
	public int actionType;
	public int actionId;
	public String sourceId = "";
	public String zid = "";
	public String params = "";
	public String title = "";

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		actionType = json.optInt("ActionType");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		zid = json.optString("ZID");
		params = json.optString("ActionParam");
		title = json.optString("Title");
	}
}
