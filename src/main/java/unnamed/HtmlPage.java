package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A content or detail page: its status, title and HTML, and the addresses of its original. */
public class HtmlPage implements Serializable {
	public ActionPage status;
	public String title;
	public String html;
	/** The page's address on the web, for a browser; "" for none. */
	public String webUrl;
	/** The address of the original that the page was made from; "" for none. */
	public String orgUrl;

	public HtmlPage(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		html = json.optString("Html");
		webUrl = json.optString("WebUrl");
		orgUrl = json.optString("OrgUrl");
	}
}
