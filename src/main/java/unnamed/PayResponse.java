package unnamed;

import org.json.JSONObject;

/** The server's pay data for one order and pay type. */
public class PayResponse {
	public ActionPage status;
	/** What the pay channel takes: the order as its service or plug-in reads it. */
	public String orderInfo;
	/** The public key (Base64, X.509) that signs the answers of the pay service. */
	public String verifyKey;

	public PayResponse(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		orderInfo = json.optString("OrderInfo");
		verifyKey = json.optString("VerifyKey");
	}
}
