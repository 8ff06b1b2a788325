package unnamed;

import org.json.JSONObject;

/**
 * A reply of the server: whether the call succeeded, and the data that it may carry; a
 * favourite's change also names the actions that add the item to the favourites and take it out
 * again.
 */
public class ApiResponse {
	public ActionPage status;
	/** The reply's "Data", as JSON text; null when it has none. */
	public String payload;
	public ActionItem collectAction;
	public ActionItem removeAction;

	public ApiResponse(String json) throws Exception {
		JSONObject reply = new JSONObject(json);
		status = new ActionPage(reply.getJSONObject("StatusInfo"));
		if (reply.optJSONObject("Data") != null)
			payload = reply.getJSONObject("Data").toString();
		collectAction = ItemInfo.action(reply, "CollectAction");
		removeAction = ItemInfo.action(reply, "RemoveAction");
	}
}
