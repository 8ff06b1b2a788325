/*
 * Reads one cart row from the server's JSON with the opt getters, so missing keys give empty
 * strings, zero or an empty coupon list instead of exceptions; the flags are derived from the
 * other fields.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the cart: a merchant row (goodsName null) with its totals, coupons and shipping hint,
 * or a goods row with its price and count.
 */
public class CartItem implements Serializable {
	public String goodsName;
	public String imageUrl;
	public String spec;
	public double price;
	public int count;
	public String priceText;
	public String originalPriceText;
	public Price discountInfo;
	public boolean hasMerchant;
	public int merchantId;
	public String merchantName;
	public String shippingHint;
	public int showNote;
	public String note;
	public int showTag;
	public String tag;
	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();

	public CartItem(JSONObject json) {
		// A row is a merchant row only when the key is absent; a present key, even an empty one,
		// makes a goods row.
		goodsName = json.has("GoodsName") ? json.optString("GoodsName") : null;
		imageUrl = json.optString("ImageUrl");
		spec = json.optString("Spec");
		price = json.optDouble("Price", 0);
		count = json.optInt("Count");
		priceText = json.optString("PriceText");
		originalPriceText = json.optString("OriginalPriceText");
		discountInfo = new Price(json.optJSONObject("Discount") != null ? json.optJSONObject("Discount") : new JSONObject());
		merchantId = json.optInt("MerchantID");
		// True only for a merchant row with a nonzero ID; a merchant row with ID 0 has no
		// merchant.
		hasMerchant = goodsName == null && merchantId != 0;
		merchantName = json.optString("MerchantName");
		shippingHint = json.optString("ShippingHint");
		note = json.optString("Note");
		// 1 when a note was sent, e.g. "Gift" gives 1 and "" gives 0; showTag follows the same
		// rule.
		showNote = note.length() > 0 ? 1 : 0;
		tag = json.optString("Tag");
		showTag = tag.length() > 0 ? 1 : 0;
		JSONArray list = json.optJSONArray("Coupons");
		for (int i = 0; list != null && i < list.length(); i++)
			coupons.add(new CouponItem(list.optJSONObject(i)));
	}
}
