package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of the shops around: its status, where the paging stands, the shops and the cities to pick. */
public class AroundShopsResult {
	public ActionPage status;
	/** Null when the answer has no PageInfo. */
	public CommentListPageInfo paging;
	public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
	public ArrayList<CityItem> cities;
	/** What the page says of the screen (its title). */
	public ListResult pageData;

	public AroundShopsResult(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("PageInfo") != null)
			paging = new CommentListPageInfo(json.optJSONObject("PageInfo"));
		JSONArray list = json.optJSONArray("Shops");
		for (int i = 0; list != null && i < list.length(); i++)
			shops.add(new ShopItem(list.optJSONObject(i)));
		cities = CityItem.list(json.optJSONArray("Cities"));
		pageData = new ListResult(json);
	}
}
