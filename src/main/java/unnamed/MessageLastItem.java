package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One conversation of the user's last ones. */
public class MessageLastItem implements Serializable {
	public long messageId;
	/** The other side's name. */
	public String title;
	public int unreadCount;
	/** The last message's text. */
	public String summary;
	/** The last message's time, yyyy-MM-dd HH:mm:ss. */
	public String time;
	public String iconUrl;
	/** The parameters that open the conversation's history. */
	public String actionParam;

	public MessageLastItem(JSONObject json) {
		messageId = json.optLong("ID");
		title = json.optString("Title");
		unreadCount = json.optInt("UnreadCount");
		summary = json.optString("Summary");
		time = json.optString("Time");
		iconUrl = json.optString("IconUrl");
		actionParam = json.optString("ActionParam");
	}
}
