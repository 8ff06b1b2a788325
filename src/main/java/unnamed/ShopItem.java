package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop: the link of the shop that sells an item (its title and the action it opens), or a shop
 * in the list of shops around.
 */
public class ShopItem implements Serializable {
	public String title;
	public ActionItem action;
	public int id;
	public String name;
	public String imageUrl;
	public String businessHours;
	public String distance;
	/** 1: the shop gives a discount. */
	public int discountType;

	public ShopItem(JSONObject json) {
		title = json.optString("Title");
		action = json.optJSONObject("Action") != null ? new ActionItem(json.optJSONObject("Action")) : new ActionItem();
		id = json.optInt("ID");
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		businessHours = json.optString("BusinessHours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
	}
}
