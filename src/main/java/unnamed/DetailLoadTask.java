package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import cn.zhui.client3232335.MyApplication;

/**
 * Asks the server, once a run, whether the stored session still holds; one that no longer does
 * is dropped, so that the shop's pages (HashUtil.isLoggedIn) treat the user as signed out.
 */
public final class DetailLoadTask extends AsyncTask {
	private Activity activity;
	/** The session asked about. */
	private String session;

	public DetailLoadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			session = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserCheck." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(activity);
			return new JSONObject(HttpClient.request(activity, url, 0, false, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		JSONObject answer = (JSONObject) result;
		if (answer == null || !answer.optJSONObject("StatusInfo").optBoolean("Success"))
			return;
		// a session stored since the question was asked stays
		if (!answer.optBoolean("LoggedIn") && session.equals(activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "")))
			activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("loginstr").commit();
		MyApplication.detailLoaded = true;
	}
}
