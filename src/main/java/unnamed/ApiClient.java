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

	public static HtmlModeInfo fetchHtmlMode(Context context, String apiPath, String query) throws Exception {
		return new HtmlModeInfo(get(context, apiPath, query));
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
