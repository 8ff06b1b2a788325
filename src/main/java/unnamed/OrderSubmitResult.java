package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to an order submit: whether it needs paying, its trade ids and pay types. An
 * order confirmation also brings the item, its sellers, receiver, coupons and delivery choices.
 */
public class OrderSubmitResult implements Serializable {
	public ActionPage status;
	public boolean needPayment;
	public String tids;
	public String payTypeList;
	/** Whether the user has any receiver yet, the default one (null for none) and the order's one-time identity. */
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public String orderIdentity;
	public ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();
	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	public Item item;
	public String currency;
	public SubmitData.Choice delivery;
	public SubmitData.Choice extra;
	public ActionItem action;
	/** The days to receive the goods in, as the user picks them. */
	public int receiverDays;

	/** The item being ordered: its ids, price, stock, count and the query that names its combination. */
	public static class Item implements Serializable {
		public long itemId;
		public long skuId;
		public String title;
		public Price price;
		public int stock;
		public int buyCount;
		public String skuParams;
	}

	public OrderSubmitResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		needPayment = answer.optBoolean("NeedPay");
		tids = answer.optString("TIDs");
		payTypeList = answer.optString("PayTypeList");
		hasReceiver = answer.optBoolean("HasReceiver");
		if (answer.optJSONObject("Receiver") != null)
			receiver = new ReceiverInfo(answer.optJSONObject("Receiver"));
		orderIdentity = answer.optString("OrderIdentity");
		JSONArray list = answer.optJSONArray("Sellers");
		for (int i = 0; list != null && i < list.length(); i++)
			sellers.add(new SellerInfo(list.getJSONObject(i)));
		coupons = CouponItem.list(answer.optJSONArray("Coupons"));
		JSONObject itemJson = answer.optJSONObject("Item");
		if (itemJson != null) {
			item = new Item();
			item.itemId = itemJson.optLong("ItemID");
			item.skuId = itemJson.optLong("SkuID");
			item.title = itemJson.optString("Title");
			item.price = new Price(itemJson.optJSONObject("Price") != null ? itemJson.optJSONObject("Price") : new JSONObject());
			item.stock = itemJson.optInt("Stock");
			item.buyCount = itemJson.optInt("BuyCount", 1);
			item.skuParams = itemJson.optString("SkuParams");
		}
		currency = answer.optString("Currency");
		delivery = new SubmitData.Choice(answer.optJSONObject("Delivery"));
		extra = new SubmitData.Choice(answer.optJSONObject("Extra"));
		if (answer.optJSONObject("Action") != null)
			action = new ActionItem(answer.optJSONObject("Action"));
		receiverDays = answer.optInt("ReceiverDays", 7);
	}
}
