package unnamed;

import org.json.JSONObject;

/**
 * The number of orders of the signed-in user in each state: waiting for payment, for shipping, for
 * receipt, for evaluation, and evaluated.
 */
public class OrderCountResult {
	public ActionPage status;
	public int waitPayCount;
	public int waitShipCount;
	public int waitReceiveCount;
	public int waitEvaluateCount;
	public int evaluatedCount;

	public OrderCountResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		waitPayCount = answer.optInt("WaitPayCount");
		waitShipCount = answer.optInt("WaitShipCount");
		waitReceiveCount = answer.optInt("WaitReceiveCount");
		waitEvaluateCount = answer.optInt("WaitEvaluateCount");
		evaluatedCount = answer.optInt("EvaluatedCount");
	}
}
