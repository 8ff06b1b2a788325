/*
 * Builds a page of friend dynamics from its JSON: the status is required, a missing page info
 * falls back to an empty object, and missing items give an empty list.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friend dynamics of the signed-in user. */
public class FriendDynamicPage implements Serializable {
	public ActionPage status;
	public CommentListPageInfo pageInfo;
	public ArrayList<FriendDynamicItem> items;

	public FriendDynamicPage(JSONObject json) throws JSONException {
		// getJSONObject throws a JSONException when StatusInfo is absent, so the constructor fails
		// instead of leaving status null.
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		pageInfo = new CommentListPageInfo(json.optJSONObject("PageInfo") != null ? json.optJSONObject("PageInfo") : new JSONObject());
		items = FriendDynamicItem.list(json.optJSONArray("Items"));
	}
}
