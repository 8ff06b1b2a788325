package unnamed;

import org.json.JSONObject;

/**
 * A reply of the server that tells whether the call succeeded; a favourite's change also names
 * the actions that add the item to the favourites and take it out again.
 */
public class ApiResponse {
	public ActionPage status;
	public ActionItem collectAction;
	public ActionItem removeAction;

	public ApiResponse(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		collectAction = ItemInfo.action(answer, "CollectAction");
		removeAction = ItemInfo.action(answer, "RemoveAction");
	}
}
