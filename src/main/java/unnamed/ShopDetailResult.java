package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer for a shop's detail: its status, and the shop if it was found. */
public class ShopDetailResult {
	public ActionPage status;
	/** Null unless the call succeeded with a shop. */
	public ShopDetail shopDetail;

	public ShopDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		if (status.success && json.optJSONObject("Shop") != null)
			shopDetail = new ShopDetail(json.optJSONObject("Shop"));
	}
}
