package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A link of the shop that sells an item: its title and the action it opens. */
public class ShopItem implements Serializable {
	public String title;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("Title");
		action = new ActionItem(json.optJSONObject("Action"));
	}
}
