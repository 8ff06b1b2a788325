package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** The server's answer to the user info of the signed-in user. */
public class UserInfoResult implements Serializable {
	public ActionPage status;
	/** null when the call failed. */
	public UserInfoData info;

	public UserInfoResult(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		if (json.optJSONObject("UserInfo") != null)
			info = new UserInfoData(json.optJSONObject("UserInfo"));
	}
}
