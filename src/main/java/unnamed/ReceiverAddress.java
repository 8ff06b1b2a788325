package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The server's answer with the user's default receiver, null if there is none. */
public class ReceiverAddress implements Serializable {
	public ActionPage status;
	public ReceiverInfo receiver;

	public ReceiverAddress(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		receiver = json.optJSONObject("Receiver") != null ? new ReceiverInfo(json.optJSONObject("Receiver")) : null;
	}
}
