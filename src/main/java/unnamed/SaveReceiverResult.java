package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a new receiver address: the status and the address's new id. */
public class SaveReceiverResult {
	public ActionPage status;
	public int receiverId;

	public SaveReceiverResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionPage(json.optJSONObject("StatusInfo") != null ? json.optJSONObject("StatusInfo") : new JSONObject());
		receiverId = json.optInt("ReceiverID");
	}
}
