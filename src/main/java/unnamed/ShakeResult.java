package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** What a shake found: its title and image, and the actions that a tap on it runs. */
public class ShakeResult {
	public ActionPage status;
	public String title = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions;

	public ShakeResult(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
