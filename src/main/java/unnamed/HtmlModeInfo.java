package unnamed;

import org.json.JSONObject;

/** The settings of an HTML mode: its home page, its toolbar and its floating icon. */
public class HtmlModeInfo {
	public ActionPage status;
	public String homeUrl;
	/** The floating buttons and their toolbar are on. */
	public boolean showToolbar;
	/** A touch on the page hides the shown toolbar and brings the floating buttons back. */
	public boolean floatingToolbar;
	/** The floating icon, if any: shown like the startup advert. */
	public AdvConfig floatIcon;

	public HtmlModeInfo(JSONObject json) throws Exception {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		homeUrl = json.optString("HomeUrl");
		showToolbar = json.optBoolean("ShowToolbar");
		floatingToolbar = json.optBoolean("FloatingToolbar");
		if (json.optJSONObject("FloatIcon") != null)
			floatIcon = new AdvConfig(json.optJSONObject("FloatIcon"));
	}
}
