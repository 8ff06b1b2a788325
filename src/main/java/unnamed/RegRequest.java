/*
 * The request runs off the UI thread, and each result reaches the UI through a post to the
 * activity's handler. On success the login string goes into ServerConfig for the requests that
 * follow. It is also saved with the user name, and the form closes with RESULT_OK. A refusal shows
 * the server's message, and any exception shows the general error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3232335.RegActivity;

import java.net.URLEncoder;

/**
 * Sends the registration form. The server checks it; a registration logs the new user in the
 * way a login does, else its message shows.
 */
final class RegRequest implements Runnable {
	final RegSubmitListener owner;
	private final String username;
	private final String password;
	private final String confirmPassword;
	private final String verifyCode;

	RegRequest(RegSubmitListener listener, String username, String password, String confirmPassword, String verifyCode) {
		owner = listener;
		this.username = username;
		this.password = password;
		this.confirmPassword = confirmPassword;
		this.verifyCode = verifyCode;
	}

	@Override
	public final void run() {
		final RegActivity activity = owner.form.activity;
		try {
			// Only the verify code travels in the query string, URL-encoded as UTF-8, followed by
			// the common parameters.
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserReg." + ServerConfig.pageExtension
					+ "?VerifyCode=" + URLEncoder.encode(verifyCode, "UTF-8") + ServerConfig.getCommonParams(activity);
			// The user name and passwords are posted in the body, not put in the URL.
			String form = "u=" + URLEncoder.encode(username, "UTF-8") + "&p=" + URLEncoder.encode(password, "UTF-8")
					+ "&p2=" + URLEncoder.encode(confirmPassword, "UTF-8");
			final LoginResponse response = new LoginResponse(HttpClient.request(activity, url, form));
			if (response.status.success) {
				ServerConfig.loginString = response.loginStr;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", username);
				// The stored password is written as "", so none remains from before; the saved
				// login string stands in for it.
				editor.putString("password", "");
				editor.commit();
				// setResult and finish touch the activity, so they run on its thread through the
				// handler.
				activity.handler.post(new Runnable() {
					public void run() {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				});
			} else {
				activity.handler.post(new Runnable() {
					public void run() {
						ActionLauncher.showDialog(activity, response.status.message, response.status);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.post(new Runnable() {
				public void run() {
					ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
				}
			});
		}
	}
}
