package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/** The startup advert of the startup settings. */
public final class AdvConfig {
	public String imageUrl;
	/** 0: an image whose click opens the first action; 1: an image only. */
	public int displayType;
	public long displayDuration;
	public int intervalMinutes;
	public int backgroundColor;
	public boolean closeOnTouch;
	public ArrayList actions;

	public AdvConfig(JSONObject json) throws Exception {
		imageUrl = json.getString("ImageUrl");
		displayType = json.optInt("DisplayType");
		displayDuration = json.optLong("DisplayTime", 3000);
		intervalMinutes = json.optInt("Interval");
		backgroundColor = Color.parseColor(json.optString("BgColor", "#000000"));
		closeOnTouch = json.optBoolean("CloseOnTouch");
		actions = ActionItem.list(json.optJSONArray("Actions"));
	}
}
