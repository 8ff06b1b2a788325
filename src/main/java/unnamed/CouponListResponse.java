package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A page of the user's coupons. */
public class CouponListResponse {
	public ActionPage status;
	public ArrayList<CouponItem> coupons;
	/** Coupons that the server adds after those of the page. */
	public ArrayList<CouponItem> extraCoupons;
	/** null when the list is not paged. */
	public CommentListPageInfo pager;

	public CouponListResponse(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		coupons = CouponItem.list(json.optJSONArray("Coupons"));
		extraCoupons = CouponItem.list(json.optJSONArray("ExtraCoupons"));
		if (json.optJSONObject("PageInfo") != null)
			pager = new CommentListPageInfo(json.optJSONObject("PageInfo"));
	}
}
