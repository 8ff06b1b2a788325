package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;

/** A module page: a web body, or an image on a background colour with text. */
public class ModuleInfo implements Serializable {
	public ActionPage status;
	/** The page's HTML; "" for an image-and-text body. */
	public String html;
	/** Background colour; 0 leaves it unset. */
	public int backgroundColor;
	/** Image URL, if any. */
	public String imageUrl;
	public String text;

	public ModuleInfo(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		html = json.optString("Html");
		backgroundColor = json.optString("BgColor").length() > 0 ? Color.parseColor(json.optString("BgColor")) : 0;
		imageUrl = json.optString("ImageUrl");
		text = json.optString("Text");
	}
}
