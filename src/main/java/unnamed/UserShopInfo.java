package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The shop of a user, with its products. */
public class UserShopInfo implements Serializable {
	public String title = "";
	public ArrayList<PersonalCenterItem> products;

	public UserShopInfo(JSONObject json) {
		title = json.optString("Title");
		products = PersonalCenterItem.list(json.optJSONArray("Products"));
	}
}
