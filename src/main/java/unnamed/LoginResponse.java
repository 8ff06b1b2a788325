package unnamed;

import org.json.JSONObject;

/** The server's reply to a login or registration: its status and the session it hands out. */
public class LoginResponse {
	public ActionPage status;
	/** The session that the calls of the signed-in user carry. */
	public String loginStr;

	public LoginResponse(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		status = new ActionPage(object.getJSONObject("StatusInfo"));
		loginStr = object.optString("LoginStr");
	}
}
