package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

/** The server's calls, each turning a response into the app's data. */
public final class ApiClient {
	private static JSONObject get(Context context, String path, String query) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "") + path + "?" + query;
		return new JSONObject(HttpClient.request(context, url, 0, false, false));
	}

	public static ModuleInfo fetchModule(Context context, String apiPath, String query) throws Exception {
		return new ModuleInfo(get(context, apiPath, query));
	}

	/**
	 * Page page of the list that action names; path is added to its parameters, then the item
	 * that the list shows, the session and extraParams.
	 */
	public static ListResult getList(Context context, ActionItem action, String path, int page, int cacheTime, String extraParams) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "") + action.apiPath + "?" + action.actionParam + path + "&Page=" + page;
		if (action.itemId.length() > 0)
			url += "&ItemID=" + Uri.encode(action.itemId);
		url += ServerConfig.getCommonParams(context) + extraParams;
		return new ListResult(new JSONObject(HttpClient.request(context, url, cacheTime, false, false)));
	}

	/** What a shake at the place that action names finds. */
	public static ShakeResult getShakeResult(Context context, ActionItem action) throws Exception {
		return new ShakeResult(get(context, action.apiPath, action.actionParam + ServerConfig.getCommonParams(context)));
	}

	/** The address of the image at url in the size width×height; 0 leaves a side to the server. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		String size = "";
		if (width > 0)
			size += "&w=" + width;
		if (height > 0)
			size += "&h=" + height;
		if (size.length() == 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" + size.substring(1) : size);
	}

	/**
	 * Runs a link of the app's own schemes: "actiongroup:ID" (left to the caller) and
	 * "actionitems:ID", which offers the actions of group ID. Any other link is for the web view
	 * to load.
	 */
	public static UrlActionResult handleUrl(final Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		if (url.startsWith("actiongroup:")) {
			result.actionType = UrlActionType.ACTIONGROUP;
			result.actionValue = url.substring("actiongroup:".length());
		} else if (url.startsWith("actionitems:")) {
			final String group = url.substring("actionitems:".length());
			final Handler handler = new Handler(Looper.getMainLooper());
			new Thread() {
				public void run() {
					try {
						final ActionPage actions = new ActionPage(get(context, "/utility/ActionGroup." + ServerConfig.pageExtension, "ID=" + Uri.encode(group)));
						handler.post(new Runnable() {
							public void run() {
								ActionLauncher.showDialog((Activity) context, actions.message, actions);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			result.loadInWebView = true;
		}
		return result;
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}
}
