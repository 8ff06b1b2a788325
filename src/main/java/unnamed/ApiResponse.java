package unnamed;

import org.json.JSONObject;

/** A reply of the server that only tells whether the call succeeded. */
public class ApiResponse {
	public ActionPage status;

	public ApiResponse(String json) throws Exception {
		status = new ActionPage(new JSONObject(json).getJSONObject("StatusInfo"));
	}
}
