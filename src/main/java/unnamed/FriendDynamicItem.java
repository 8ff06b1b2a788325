package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of the friend dynamics (type 4: pictures), or a category of the user info, whose group
 * holds the entries that it opens.
 */
public class FriendDynamicItem implements Serializable {
	public int type;
	public String userName = "";
	public String avatarUrl = "";
	public String title = "";
	public String content = "";
	/** null when the entry has none. */
	public DateValue date;
	/** null when the entry has none. */
	public FriendDynamicExtra extra;
	public ItemGroup group;

	public FriendDynamicItem(JSONObject json) {
		type = json.optInt("Type");
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		title = json.optString("Title");
		content = json.optString("Content");
		if (json.has("Date"))
			date = new DateValue(json.optLong("Date"));
		if (json.optJSONObject("Extra") != null)
			extra = new FriendDynamicExtra(json.optJSONObject("Extra"));
		group = new ItemGroup(json.optJSONObject("Group") != null ? json.optJSONObject("Group") : new JSONObject());
	}

	/** The entries of a JSON list; none for null. */
	public static ArrayList<FriendDynamicItem> list(JSONArray json) {
		ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			items.add(new FriendDynamicItem(json.optJSONObject(i)));
		return items;
	}
}
