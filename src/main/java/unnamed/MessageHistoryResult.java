/*
 * Parses one page of a conversation. A missing StatusInfo throws JSONException, while absent
 * Messages or Products leave their lists empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of a conversation's messages, newest first, with the products they are about. */
public class MessageHistoryResult {
	public ActionPage status;
	public ArrayList<MessageHistoryItem> messages = new ArrayList<MessageHistoryItem>();
	public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
	public MessagePageInfo paging;

	public MessageHistoryResult(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Messages");
		for (int i = 0; array != null && i < array.length(); i++)
			messages.add(new MessageHistoryItem(array.getJSONObject(i)));
		array = json.optJSONArray("Products");
		for (int i = 0; array != null && i < array.length(); i++)
			products.add(new ProductInfo(array.getJSONObject(i)));
		// A missing PageInfo is parsed from an empty object, so paging is never null and both its
		// numbers fall back to 0.
		paging = new MessagePageInfo(json.optJSONObject("PageInfo") != null ? json.optJSONObject("PageInfo") : new JSONObject());
	}
}
