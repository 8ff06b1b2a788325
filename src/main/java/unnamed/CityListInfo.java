package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The server's answer with the cities under one city: the status and the cities, if any. */
public class CityListInfo implements Serializable {
	public ActionPage status;
	public ArrayList<CityItem> cities;
	/** The city has cities under it. */
	public boolean hasChildren;

	public CityListInfo(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo") != null ? json.optJSONObject("StatusInfo") : new JSONObject());
		cities = CityItem.list(json.optJSONArray("Items"));
		hasChildren = cities.size() > 0;
	}
}
