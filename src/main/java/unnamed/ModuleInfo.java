package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;

/** A module page: a web body (e), or an image (c) on a background colour (b) with text. */
public class ModuleInfo implements Serializable {
	public ActionPage status;
	/** The page's HTML; "" for an image-and-text body. */
	public String e;
	/** Background colour; 0 leaves it unset. */
	public int b;
	/** Image URL, if any. */
	public String c;
	public String text;

	public ModuleInfo(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		e = json.optString("Html");
		b = json.optString("BgColor").length() > 0 ? Color.parseColor(json.optString("BgColor")) : 0;
		c = json.optString("ImageUrl");
		text = json.optString("Text");
	}
}
