package unnamed;

import org.json.JSONObject;

/**
 * The number of orders of the signed-in user in each state: waiting for payment, for shipping, for
 * receipt, for evaluation, and evaluated.
 */
public class OrderCountResult {
	public ActionPage status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		firstCount = answer.optInt("WaitPayCount");
		secondCount = answer.optInt("WaitShipCount");
		thirdCount = answer.optInt("WaitReceiveCount");
		fourthCount = answer.optInt("WaitEvaluateCount");
		fifthCount = answer.optInt("EvaluatedCount");
	}
}
