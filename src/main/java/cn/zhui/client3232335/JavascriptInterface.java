package cn.zhui.client3232335;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * What the HTML mode's pages may call as "zhuievent": each call comes on the web view's own
 * thread and runs on the main thread.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Opens an action of the app, given as the server's JSON of an action. */
	@android.webkit.JavascriptInterface
	public void openAction(String json) throws JSONException {
		final ActionItem action = new ActionItem(new JSONObject(json));
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ActionLauncher.launch(activity, action, null);
			}
		});
	}

	/** Shows message in a dialog of the app. */
	@android.webkit.JavascriptInterface
	public void showMessage(final String message) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ActionLauncher.showDialog(activity, message, null);
			}
		});
	}
}
