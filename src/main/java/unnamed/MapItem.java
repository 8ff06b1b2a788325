package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A place on the map: where it is (degrees, as text; empty for none), its details and its map image. */
public class MapItem implements Serializable {
	public String title = "";
	public String latitude = "";
	public String longitude = "";
	public String address = "";
	/** How far away it is, as the server words it. */
	public String distance = "";
	public String phone = "";
	/** The map image of the place. */
	public String mapUrl = "";

	public MapItem(JSONObject json) {
		title = json.optString("Title");
		latitude = json.optString("Latitude");
		longitude = json.optString("Longitude");
		address = json.optString("Address");
		distance = json.optString("Distance");
		phone = json.optString("Phone");
		mapUrl = json.optString("MapUrl");
	}
}
