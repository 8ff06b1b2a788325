package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a sent message: its status and the message as stored. */
public class ServerResponse {
	public ActionPage header;
	public MessageHistoryItem message;

	public ServerResponse(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		header = new ActionPage(object.getJSONObject("StatusInfo"));
		message = new MessageHistoryItem(object.optJSONObject("Message") != null ? object.optJSONObject("Message") : new JSONObject());
	}
}
