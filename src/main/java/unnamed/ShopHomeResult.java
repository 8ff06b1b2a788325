package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home page: its status, title and goods, two to a row. */
public class ShopHomeResult implements Serializable {
	public ActionPage status;
	public String title;
	public ArrayList<PersonalCenterItem> items;

	public ShopHomeResult(String json) throws Exception {
		JSONObject page = new JSONObject(json);
		status = new ActionPage(page.optJSONObject("StatusInfo"));
		title = page.optString("Title");
		items = PersonalCenterItem.list(page.optJSONArray("Items"));
	}
}
