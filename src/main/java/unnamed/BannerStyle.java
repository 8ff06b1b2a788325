package unnamed;

import org.json.JSONObject;

/** How a gallery shows an entry: type 1 as a goods card, any other type as image, title and summary. */
public class BannerStyle {
	public int type;
	/** What the goods card shows. */
	public Goods goods;

	public BannerStyle(JSONObject json) {
		type = json.optInt("Type");
		goods = new Goods(json.optJSONObject("Goods") == null ? new JSONObject() : json.optJSONObject("Goods"));
	}

	/** A goods card: image, title, price and the price before (empty or "0" for none). */
	public static class Goods {
		public String imageUrl = "";
		public String title = "";
		public String price = "";
		public String originalPrice = "";

		public Goods(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			price = json.optString("Price");
			originalPrice = json.optString("OriginalPrice");
		}
	}
}
