package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the shop's comment list: its status, where the paging stands and the page's comments. */
public class CommentPageResult {
	public ActionPage status;
	public CommentListPageInfo pageInfo;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	public CommentPageResult(JSONObject json) throws Exception {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		pageInfo = new CommentListPageInfo(json.optJSONObject("PageInfo") != null ? json.optJSONObject("PageInfo") : new JSONObject());
		JSONArray items = json.optJSONArray("Comments");
		for (int i = 0; items != null && i < items.length(); i++)
			comments.add(new CommentItem(items.getJSONObject(i)));
	}
}
