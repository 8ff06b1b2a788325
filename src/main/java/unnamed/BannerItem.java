package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One entry of a list: image, title, summary, and the actions that a tap runs. */
public class BannerItem {
	public String title = "";
	public String summary = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions;
	/** How a gallery shows the entry; null for the usual image, title and summary. */
	public BannerStyle style;
	/** The place that the entry stands for, if any (its map item's coordinates are empty otherwise). */
	public BannerDetail detail;

	public BannerItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		actions = ActionItem.list(json.optJSONArray("Actions"));
		if (json.optJSONObject("Style") != null)
			style = new BannerStyle(json.optJSONObject("Style"));
		JSONObject details = json.optJSONObject("Detail");
		detail = new BannerDetail(details != null ? details : new JSONObject());
	}

	/** The entries of a JSON list; none for null. */
	public static ArrayList<BannerItem> list(JSONArray json) {
		ArrayList<BannerItem> items = new ArrayList<BannerItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			items.add(new BannerItem(json.optJSONObject(i)));
		return items;
	}
}
