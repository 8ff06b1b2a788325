package unnamed;

import org.json.JSONObject;

/** A reply of the server: whether the call succeeded, and the data that it may carry. */
public class ApiResponse {
	public ActionPage status;
	/** The reply's "Data", as JSON text; null when it has none. */
	public String payload;

	public ApiResponse(String json) throws Exception {
		JSONObject reply = new JSONObject(json);
		status = new ActionPage(reply.getJSONObject("StatusInfo"));
		if (reply.optJSONObject("Data") != null)
			payload = reply.getJSONObject("Data").toString();
	}
}
