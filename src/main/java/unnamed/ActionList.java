package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an action form with its actions: an input (name, hint, icon and the action that sends
 * the form), a check (name, value and title) or an action row (image and title).
 */
public class ActionList implements Serializable {
	public String title = "";
	/** The parameter under which the row's value is sent. */
	public String name = "";
	/** A check's value while it is checked. */
	public String value = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> items;

	public ActionList(JSONObject json) {
		title = json.optString("Title");
		name = json.optString("Name");
		value = json.optString("Value");
		imageUrl = json.optString("ImageUrl");
		items = ActionItem.list(json.optJSONArray("Actions"));
	}

	/** The rows of a JSON list; none for null. */
	public static ArrayList<ActionList> list(JSONArray json) {
		ArrayList<ActionList> rows = new ArrayList<ActionList>();
		for (int i = 0; json != null && i < json.length(); i++)
			rows.add(new ActionList(json.optJSONObject(i)));
		return rows;
	}
}
