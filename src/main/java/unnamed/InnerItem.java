package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The tabs of a screen: each opens its action inside the screen. */
public class InnerItem implements Serializable {
	public ArrayList<ActionItem> items;
	public int selected;

	public InnerItem(JSONObject json) {
		selected = json.optInt("Selected");
		items = ActionItem.list(json.optJSONArray("Items"));
	}
}
