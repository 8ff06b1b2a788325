package unnamed;

import org.json.JSONObject;

/** The server's answer to a posted comment: its status and the comment as it was saved. */
public class DetailPageData {
	public ActionPage status;
	public CommentItem comment;

	public DetailPageData(JSONObject json) throws Exception {
		status = new ActionPage(json.getJSONObject("StatusInfo"));
		if (json.optJSONObject("Comment") != null)
			comment = new CommentItem(json.getJSONObject("Comment"));
	}
}
