package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One image of a list; its id names the images that it leads to. */
public class ImageItem {
	public String id = "";
	public String imageUrl = "";
	/** The parameters of the list that a tap on the image switches a gallery to. */
	public String param = "";

	public ImageItem(JSONObject json) {
		id = json.optString("ID");
		imageUrl = json.optString("ImageUrl");
		param = json.optString("Param");
	}

	/** The images of a JSON list; none for null. */
	public static ArrayList<ImageItem> list(JSONArray json) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			items.add(new ImageItem(json.optJSONObject(i)));
		return items;
	}
}
