package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A city (or category) that the shops around are picked by: its id and name. */
public class CityItem implements Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}

	/** The cities of a JSON list; none for null. */
	public static ArrayList<CityItem> list(JSONArray json) {
		ArrayList<CityItem> cities = new ArrayList<CityItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			cities.add(new CityItem(json.optJSONObject(i)));
		return cities;
	}
}
