package unnamed;

import org.json.JSONObject;

/** One step of a package's tracking: when ("yyyy-MM-dd HH:mm:ss") and what. */
public class LogisticEntry implements java.io.Serializable {
	public String time;
	public String content;
	/** The day label shown above the entry; "" under the first entry of its day. */
	public String day = "";

	public LogisticEntry(JSONObject json) {
		time = json.optString("Time");
		content = json.optString("Content");
	}
}
