package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The picture of a user: its address and the user's id. */
public class PicInfo implements Serializable {
	public String picUrl;
	public long uid;

	public PicInfo(JSONObject json) {
		picUrl = json.optString("PicUrl");
		uid = json.optLong("UID");
	}
}
