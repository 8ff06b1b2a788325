package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a list: its entries (banners, else images), the categories beside them, and the page count. */
public class ListResult {
	public ActionPage status;
	public String title = "";
	public int pageCount;
	public ArrayList<ActionItem> categories;
	public ArrayList<BannerItem> banners;
	public ArrayList<ImageItem> images;

	public ListResult(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		pageCount = json.optInt("PageCount");
		categories = ActionItem.list(json.optJSONArray("Categories"));
		banners = BannerItem.list(json.optJSONArray("Banners"));
		images = ImageItem.list(json.optJSONArray("Images"));
	}
}
