package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a list: its images, title, date, and the action that a click runs. */
public class PersonalCenterItem implements Serializable {
	/** The image addresses; at least one, "" for none. */
	public ArrayList<String> images = new ArrayList<String>();
	public String title = "";
	/** null when the entry has none. */
	public DateValue date;
	public ActionItem action;
	/** null when the entry has none. */
	public Price price;

	public PersonalCenterItem(JSONObject json) {
		JSONArray imageList = json.optJSONArray("Images");
		for (int i = 0; imageList != null && i < imageList.length(); i++)
			images.add(imageList.optJSONObject(i).optString("ImageUrl"));
		if (images.isEmpty())
			images.add("");
		title = json.optString("Title");
		if (json.has("Date"))
			date = new DateValue(json.optLong("Date"));
		if (json.has("Price"))
			price = new Price(json.optJSONObject("Price"));
		action = json.optJSONObject("Action") != null ? new ActionItem(json.optJSONObject("Action")) : new ActionItem();
	}

	/** The entries of a JSON list; none for null. */
	public static ArrayList<PersonalCenterItem> list(JSONArray json) {
		ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			items.add(new PersonalCenterItem(json.optJSONObject(i)));
		return items;
	}
}
