package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** What a friend dynamic shows beside its text: its pictures or a status. */
public class FriendDynamicExtra implements Serializable {
	/** The addresses of the pictures; null when the dynamic has none. */
	public ArrayList<String> image;
	public String status = "";

	public FriendDynamicExtra(JSONObject json) {
		JSONArray images = json.optJSONArray("Images");
		if (images != null && images.length() > 0) {
			image = new ArrayList<String>();
			for (int i = 0; i < images.length(); i++)
				image.add(images.optString(i));
		}
		status = json.optString("Status");
	}
}
