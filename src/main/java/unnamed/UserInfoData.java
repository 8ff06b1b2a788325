package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** What the user info shows of the signed-in user. */
public class UserInfoData implements Serializable {
	public String userName = "";
	public String avatarUrl = "";
	/** "1" hides the account in the options, "0" shows it; anything else leaves it to them. */
	public String hideAccount = "";
	public ArrayList<FriendDynamicItem> categories;
	/** null when the user has no shop. */
	public UserShopInfo shop;

	public UserInfoData(JSONObject json) {
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		hideAccount = json.optString("HideAccount");
		categories = FriendDynamicItem.list(json.optJSONArray("Categories"));
		if (json.optJSONObject("Shop") != null)
			shop = new UserShopInfo(json.optJSONObject("Shop"));
	}
}
