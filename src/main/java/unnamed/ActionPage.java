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
	/** A list has no more entries to load. */
	public boolean isEnd;
	public ArrayList<ActionItem> actions;

	public ActionPage(JSONObject json) {
		success = json.optBoolean("Success");
		message = json.optString("Message");
		noRetry = json.optBoolean("NoRetry");
		isEnd = json.optBoolean("IsEnd");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
