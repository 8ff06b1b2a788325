package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A new message that the server reports: its content and where it leads. */
public class AlarmInfo implements Serializable {
	public int scid;
	public int softId;
	public long lastId;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public AlarmInfo(JSONObject json) {
		scid = json.optInt("SCID");
		softId = json.optInt("SoftID");
		lastId = json.optLong("NewLastID");
		content = json.optString("NewContent");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
	}
}
