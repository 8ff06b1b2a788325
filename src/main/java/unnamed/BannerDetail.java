package unnamed;

import org.json.JSONObject;

/** What an entry of a list says beyond its row: the place it stands for on a map. */
public class BannerDetail {
	public MapItem mapItem;

	public BannerDetail(JSONObject json) {
		JSONObject place = json.optJSONObject("MapItem");
		mapItem = new MapItem(place != null ? place : new JSONObject());
	}
}
