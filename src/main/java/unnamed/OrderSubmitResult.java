package unnamed;

import org.json.JSONObject;

/** The server's answer to an order submit: whether it needs paying, its trade ids and pay types. */
public class OrderSubmitResult {
	public ActionPage status;
	public boolean needPayment;
	public String tids;
	public String payTypeList;

	public OrderSubmitResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		needPayment = answer.optBoolean("NeedPay");
		tids = answer.optString("TIDs");
		payTypeList = answer.optString("PayTypeList");
	}
}
