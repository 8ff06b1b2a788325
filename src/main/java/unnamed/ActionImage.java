package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An image of an action form; a tap shows the picture of its source. */
public class ActionImage implements Serializable {
	public String imageUrl = "";
	public String sourceId = "";

	public ActionImage(JSONObject json) {
		imageUrl = json.optString("ImageUrl");
		sourceId = json.optString("SourceID");
	}
}
