package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page (the personal center): the user, the entry to the user's profile, the
 * entries of the page and the count of the user's timeline, with what the personal center call
 * later adds to it.
 */
public class HomePageResult implements Serializable {
	public ActionPage status;
	public WeShopUser user;
	/** What a click on the user's card opens; null for nothing. */
	public PersonalCenterItem profile;
	public ArrayList<PersonalCenterItem> items;
	public int timelineCount;
	/** Whether the personal center call has answered. */
	public boolean received;
	/** The data of the personal center call, as JSON text; null until it answers with some. */
	public String payload;

	public HomePageResult(String json) throws Exception {
		JSONObject page = new JSONObject(json);
		status = new ActionPage(page.getJSONObject("StatusInfo"));
		if (page.optJSONObject("User") != null)
			user = new WeShopUser(page.getJSONObject("User"));
		if (page.optJSONObject("Profile") != null)
			profile = new PersonalCenterItem(page.getJSONObject("Profile"));
		items = PersonalCenterItem.list(page.optJSONArray("Items"));
		timelineCount = page.optInt("TimelineCount");
	}
}
