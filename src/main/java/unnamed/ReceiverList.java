/*
 * Builds the list of addresses from the server's JSON. A missing StatusInfo gives a status built
 * from an empty object, and a missing Items gives an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The server's answer with the user's receiver addresses. */
public class ReceiverList implements Serializable {
	public ActionPage status;
	public ArrayList<ReceiverInfo> items = new ArrayList<ReceiverInfo>();

	public ReceiverList(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo") != null ? json.optJSONObject("StatusInfo") : new JSONObject());
		JSONArray receivers = json.optJSONArray("Items");
		for (int i = 0; receivers != null && i < receivers.length(); i++)
			items.add(new ReceiverInfo(receivers.optJSONObject(i)));
	}
}
