package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the user's orders. */
public class MyOrderResult implements Serializable {
	public ActionPage status;
	public ArrayList<OrderGroup> orders;
	/** null when the list is not paged. */
	public CommentListPageInfo pageInfo;

	public MyOrderResult(JSONObject json) throws JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		orders = OrderGroup.list(json.optJSONArray("Orders"));
		if (json.optJSONObject("PageInfo") != null)
			pageInfo = new CommentListPageInfo(json.optJSONObject("PageInfo"));
	}
}
