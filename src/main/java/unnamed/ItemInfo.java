package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The detail of a shop's item: its pictures, title, price and specifications, the favourite
 * state, the shop and seller, the shop's links, its buyers and a preview of its comments.
 */
public class ItemInfo implements Serializable {
	public ActionPage status;
	public long itemId;
	public String title = "";
	public String description = "";
	public Settings settings = new Settings();
	public Album album = new Album();
	public Sku sku = new Sku();
	public Favorite favorite = new Favorite();
	/** Shares the item; null for none. */
	public ActionItem shareAction;
	public Shop shop = new Shop();
	/** The shop's links. */
	public ArrayList<ShopItem> actions = new ArrayList<ShopItem>();
	/** The pictures of those who bought the item. */
	public ArrayList<PicInfo> pictures = new ArrayList<PicInfo>();
	public Comments comments = new Comments();

	public static class Settings implements Serializable {
		/** The page shows the cart and its count. */
		public boolean showCart;
	}

	public static class Album implements Serializable {
		public ArrayList<String> pictures = new ArrayList<String>();
	}

	public static class Price implements Serializable {
		public String currency = "";
		public String value = "0";
	}

	/**
	 * The item's specifications: up to two, each with its values. skuTable holds a combination
	 * for each first value and second value (first * number of second values + second), null
	 * where there is none.
	 */
	public static class Sku implements Serializable {
		public Price price = new Price();
		public String firstSpecName = "";
		public String secondSpecName = "";
		public ArrayList<String> firstSpecValues = new ArrayList<String>();
		public ArrayList<String> secondSpecValues = new ArrayList<String>();
		public boolean hasSecondSpec;
		public SkuInfo[] skuTable = new SkuInfo[0];
	}

	public static class Favorite implements Serializable {
		public boolean collected;
		/** Adds the item to the user's favourites. */
		public ActionItem collectAction;
		/** Takes the item out of the user's favourites. */
		public ActionItem removeAction;
	}

	public static class Shop implements Serializable {
		public long shopId;
		public String name = "";
		public String logoUrl = "";
		public long sellerId;
		public String sellerName = "";
		/** The user who bought the item last; 0 for none. */
		public long buyerId;
		public String buyerName = "";
		/** Opens the shop's own page. */
		public ActionItem shopUrl;
	}

	public static class Comments implements Serializable {
		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}

	public ItemInfo(HttpResource resource) throws Exception {
		JSONObject json = new JSONObject(resource.text);
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		itemId = json.optLong("ItemID");
		title = json.optString("Title");
		description = json.optString("Description");
		JSONObject part = json.optJSONObject("Settings");
		if (part != null)
			settings.showCart = part.optBoolean("ShowCart");
		strings(json.optJSONArray("Album"), album.pictures);
		if ((part = json.optJSONObject("Sku")) != null) {
			sku.price.currency = part.optString("Currency");
			sku.price.value = part.optString("Price", "0");
			sku.firstSpecName = part.optString("FirstSpecName");
			sku.secondSpecName = part.optString("SecondSpecName");
			strings(part.optJSONArray("FirstSpecValues"), sku.firstSpecValues);
			strings(part.optJSONArray("SecondSpecValues"), sku.secondSpecValues);
			sku.hasSecondSpec = sku.secondSpecValues.size() > 0;
			JSONArray table = part.optJSONArray("Skus");
			sku.skuTable = new SkuInfo[table == null ? 0 : table.length()];
			for (int i = 0; i < sku.skuTable.length; i++)
				sku.skuTable[i] = table.optJSONObject(i) == null ? null : new SkuInfo(table.optJSONObject(i));
		}
		if ((part = json.optJSONObject("Favorite")) != null) {
			favorite.collected = part.optBoolean("Collected");
			favorite.collectAction = action(part, "CollectAction");
			favorite.removeAction = action(part, "RemoveAction");
		}
		shareAction = action(json, "ShareAction");
		if ((part = json.optJSONObject("Shop")) != null) {
			shop.shopId = part.optLong("ShopID");
			shop.name = part.optString("Name");
			shop.logoUrl = part.optString("LogoUrl");
			shop.sellerId = part.optLong("SellerID");
			shop.sellerName = part.optString("SellerName");
			shop.buyerId = part.optLong("BuyerID");
			shop.buyerName = part.optString("BuyerName");
			shop.shopUrl = action(part, "ShopUrl");
		}
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++)
			actions.add(new ShopItem(list.getJSONObject(i)));
		list = json.optJSONArray("Buyers");
		for (int i = 0; list != null && i < list.length(); i++)
			pictures.add(new PicInfo(list.getJSONObject(i)));
		list = json.optJSONArray("Comments");
		for (int i = 0; list != null && i < list.length(); i++)
			comments.items.add(new CommentItem(list.getJSONObject(i)));
	}

	private static void strings(JSONArray json, ArrayList<String> into) {
		for (int i = 0; json != null && i < json.length(); i++)
			into.add(json.optString(i));
	}

	/** The action under name; null for none. */
	static ActionItem action(JSONObject json, String name) {
		return json.optJSONObject(name) == null ? null : new ActionItem(json.optJSONObject(name));
	}
}
