package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One combination of an item's specifications: its id, stock and price. */
public class SkuInfo implements Serializable {
	public long id;
	public int stock;
	public String price;

	public SkuInfo(JSONObject json) {
		id = json.optLong("SkuID");
		stock = json.optInt("Stock");
		price = json.optString("Price");
	}
}
