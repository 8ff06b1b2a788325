package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A user of the shop, as its phone login and home page name them. */
public class WeShopUser implements Serializable {
	public String id = "";
	public String name = "";
	public String phone = "";
	public String level = "";
	public Price balance;
	public String avatarUrl = "";
	/** The picture over the user's card; "" for none. */
	public String photoUrl = "";

	public WeShopUser(JSONObject json) {
		id = json.optString("ID");
		name = json.optString("Name");
		phone = json.optString("Phone");
		level = json.optString("Level");
		balance = new Price(json.optJSONObject("Balance") != null ? json.optJSONObject("Balance") : new JSONObject());
		avatarUrl = json.optString("AvatarUrl");
		photoUrl = json.optString("PhotoUrl");
	}
}
