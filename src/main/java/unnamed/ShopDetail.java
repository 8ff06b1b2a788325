package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The detail of one shop around. Its fields keep the one-letter names that its callers use. */
public class ShopDetail implements Serializable {
	/** The shop's name. */
	public String b = "";
	/** Its address. */
	public String c = "";
	/** The address of its picture. */
	public String d = "";
	/** Its opening hours. */
	public String e = "";
	/** How far away it is. */
	public String f = "";
	/** Its phone number. */
	public String g = "";
	/** The address of its web page. */
	public String h = "";
	/** 1: it gives a discount. */
	public int i;
	/** The discount that it gives, as text. */
	public String j = "";

	public ShopDetail(JSONObject json) {
		b = json.optString("Name");
		c = json.optString("Address");
		d = json.optString("ImageUrl");
		e = json.optString("BusinessHours");
		f = json.optString("Distance");
		g = json.optString("Phone");
		h = json.optString("DetailUrl");
		i = json.optInt("DiscountType");
		j = json.optString("Discount");
	}
}
