package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The detail of one shop around. */
public class ShopDetail implements Serializable {
	/** The shop's name. */
	public String name = "";
	/** Its address. */
	public String address = "";
	/** The address of its picture. */
	public String imageUrl = "";
	/** Its opening hours. */
	public String businessHours = "";
	/** How far away it is. */
	public String distance = "";
	/** Its phone number. */
	public String phone = "";
	/** The address of its web page. */
	public String detailUrl = "";
	/** 1: it gives a discount. */
	public int discountType;
	/** The discount that it gives, as text. */
	public String discount = "";

	public ShopDetail(JSONObject json) {
		name = json.optString("Name");
		address = json.optString("Address");
		imageUrl = json.optString("ImageUrl");
		businessHours = json.optString("BusinessHours");
		distance = json.optString("Distance");
		phone = json.optString("Phone");
		detailUrl = json.optString("DetailUrl");
		discountType = json.optInt("DiscountType");
		discount = json.optString("Discount");
	}
}
