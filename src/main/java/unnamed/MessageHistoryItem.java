package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One message of a conversation; messageId 0 is the load-more row. */
public class MessageHistoryItem implements Serializable {
	public long messageId;
	/** The message text. */
	public String title;
	/** When it was sent, yyyy-MM-dd HH:mm:ss; "" when it is close to the message before. */
	public String time = "";
	/** The sender's avatar. */
	public String imageUrl;
	/** Whether the signed-in user sent it. */
	public boolean fromSelf;
	/** The product the message is about; 0 for none. */
	public long productId;

	public MessageHistoryItem() {
	}

	public MessageHistoryItem(JSONObject json) {
		messageId = json.optLong("ID");
		title = json.optString("Content");
		time = json.optString("Time");
		imageUrl = json.optString("ImageUrl");
		fromSelf = json.optBoolean("FromSelf");
		productId = json.optLong("ProductID");
	}
}
