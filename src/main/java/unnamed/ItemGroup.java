package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The entries that belong to an entry of a list, each with the action that a click runs. */
public class ItemGroup implements Serializable {
	public ArrayList<PersonalCenterItem> items;

	public ItemGroup(JSONObject json) {
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
	}
}
