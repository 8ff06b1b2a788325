package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a coupon list as the M list shows it: entries with an image, title and date. */
public class CouponListResult implements Serializable {
	public ActionPage status;
	public ArrayList<PersonalCenterItem> items;
	/** null when the list is not paged. */
	public CommentListPageInfo pageInfo;

	public CouponListResult(JSONObject json) throws org.json.JSONException {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		items = PersonalCenterItem.list(json.optJSONArray("Items"));
		if (json.optJSONObject("PageInfo") != null)
			pageInfo = new CommentListPageInfo(json.optJSONObject("PageInfo"));
	}
}
