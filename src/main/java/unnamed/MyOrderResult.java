package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A page of the orders of the signed-in user, as far as the order list opens it. */
public class MyOrderResult implements Serializable {
	public ActionPage status;

	public MyOrderResult(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
	}
}
