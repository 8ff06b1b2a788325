package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One action of the server: what to open, and with which ids and parameters. */
public class ActionItem implements Serializable {
	public int actionType;
	public int actionId;
	public String sourceId = "";
	public int zid;
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	/** 10 and 11 mark the action with one of two icons in a list of actions. */
	public int iconType;
	/** The item that a list shows the entries of, if any. */
	public String itemId = "";
	/** The path of the call that loads the action's page. */
	public String apiPath = "";
	/** 1: the screen opens for a result (request code 60234). */
	public int uiControl;
	/** Without it the opened screen stays out of the back stack. */
	public boolean newTask;
	/** Which view shows the action's content page: 2 commodity, 3 weibo, 301 person, else content. */
	public int viewType;
	/** The action that a tap on an entry runs, among the entry's actions. */
	public boolean isDefault;
	/** Whether the action's tab is the one selected. */
	public boolean selected;
	/** Set once the user has confirmed the action in the list of orders. */
	public boolean submitted;
	/** Cleared once the action has run from an order's detail. */
	public boolean enabled = true;
	/** The tabs that the action opens, if any. */
	public InnerItem inner;
	/** Which of the server's sites the action's calls go to. */
	public String siteKey = "";
	/** Parameters that a call adds after the action's ids, each starting with "&". */
	public String extraParams = "";
	/** How long a call's answer may be kept; negative for not at all. */
	public int cacheTime;
	/** The pay types that a payment offers, separated by ",". */
	public String payTypes = "";
	/** The evaluation goes through ApiClient's comment call rather than the order's finish page. */
	public boolean useApi;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		actionType = json.optInt("ActionType");
		actionId = json.optInt("ActionID");
		sourceId = json.optString("SourceID");
		zid = json.optInt("ZID");
		actionParam = json.optString("ActionParam");
		title = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		iconType = json.optInt("IconType");
		itemId = json.optString("ItemID");
		apiPath = json.optString("ApiPath");
		uiControl = json.optInt("UIControl");
		newTask = json.optBoolean("NewTask");
		viewType = json.optInt("ViewType");
		siteKey = json.optString("SiteKey");
		extraParams = json.optString("ExtraParams");
		cacheTime = json.optInt("CacheTime");
		payTypes = json.optString("PayTypes");
		useApi = json.optBoolean("UseApi");
		isDefault = json.optBoolean("IsDefault");
		if (json.optJSONObject("Inner") != null)
			inner = new InnerItem(json.optJSONObject("Inner"));
	}

	/** The actions of a JSON list; none for null. */
	public static ArrayList<ActionItem> list(JSONArray json) {
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			actions.add(new ActionItem(json.optJSONObject(i)));
		return actions;
	}
}
