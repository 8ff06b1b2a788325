package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server's answer to a picture's accepted upload: the ids of the pictures it stored. */
public class UploadResult extends PicGroup {
	public ActionPage status;

	public UploadResult(String json) throws Exception {
		JSONObject answer = new JSONObject(json);
		status = new ActionPage(answer.getJSONObject("StatusInfo"));
		// A refused upload counts as a failed one.
		if (!status.success)
			throw new Exception(status.message);
		JSONArray pics = answer.optJSONArray("Pics");
		for (int i = 0; pics != null && i < pics.length(); i++)
			items.add(new PicItem(pics.getJSONObject(i).getLong("PicID")));
	}
}
