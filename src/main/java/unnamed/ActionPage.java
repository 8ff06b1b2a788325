package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A status of the server: whether a call succeeded, its message, and the actions it offers. */
public class ActionPage implements Serializable {
	public boolean success;
	public String message = "";
	/** The status offers no reload. */
	public boolean noRetry;
	public ArrayList<ActionItem> actions;

	public ActionPage(JSONObject json) {
		success = json.optBoolean("Success");
		message = json.optString("Message");
		noRetry = json.optBoolean("NoRetry");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
