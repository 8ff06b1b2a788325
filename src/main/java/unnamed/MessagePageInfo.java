package unnamed;

import org.json.JSONObject;

/** Where a page of messages stands among all pages. */
public class MessagePageInfo {
	public int pageIndex;
	public int pageCount;

	public MessagePageInfo(JSONObject json) {
		pageIndex = json.optInt("CurrentPage");
		pageCount = json.optInt("TotalPages");
	}
}
