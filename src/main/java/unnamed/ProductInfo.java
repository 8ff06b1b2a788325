package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A product that the messages of a conversation are about. */
public class ProductInfo implements Serializable {
	public long id;
	public String name;
	public String imageUrl;
	public Price price;

	public ProductInfo(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
		imageUrl = json.optString("ImageUrl");
		price = new Price(json.optJSONObject("Price") != null ? json.optJSONObject("Price") : new JSONObject());
	}
}
