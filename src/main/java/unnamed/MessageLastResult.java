/*
 * Parses a page of recent conversations. Without StatusInfo it throws JSONException, without Items
 * the list stays empty, and without PageInfo paging is still created, with its page index and
 * count at 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's last conversations. */
public class MessageLastResult {
	public ActionPage status;
	public ArrayList<MessageLastItem> items = new ArrayList<MessageLastItem>();
	public MessagePageInfo paging;

	public MessageLastResult(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new MessageLastItem(array.getJSONObject(i)));
		paging = new MessagePageInfo(json.optJSONObject("PageInfo") != null ? json.optJSONObject("PageInfo") : new JSONObject());
	}
}
