package unnamed;

import org.json.JSONObject;

/** The server's reply to a phone login: its status and the user that it signed in. */
public class LoginResult {
	public ActionPage status;
	/** null when the login failed. */
	public WeShopUser user;

	public LoginResult(String json) throws Exception {
		JSONObject reply = new JSONObject(json);
		status = new ActionPage(reply.getJSONObject("StatusInfo"));
		if (reply.optJSONObject("User") != null)
			user = new WeShopUser(reply.getJSONObject("User"));
	}
}
