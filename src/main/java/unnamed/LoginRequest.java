/*
 * Performs a login on a worker thread. It builds the UserLogin URL from the server base, page
 * extension and common parameters, posts the encoded credentials, and parses the reply as a
 * LoginResponse. On success, the returned login string is stored in ServerConfig.loginString and,
 * with the user name, in the "login" preferences. The saved password is blanked and the activity
 * finishes with RESULT_OK. A failed status or any exception is shown as a long toast posted
 * through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client3232335.LoginActivity;

import java.net.URLEncoder;

final class LoginRequest implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;

    LoginRequest(LoginClickListener listener, String user, String pass) {
	owner = listener;
	username = user;
	password = pass;
    }

    @Override
    public final void run() {
	try {
	    LoginActivity activity = owner.owner.host;
	    String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserLogin."
		    + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
	    // The user name and password are posted in the body, not put in the URL.
	    String form = "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password);
	    LoginResponse loginResponse = new LoginResponse(HttpClient.request(
		    activity, url, form));
	    if (loginResponse.status.success) {
		ServerConfig.loginString = loginResponse.loginStr;
		SharedPreferences prefs = owner.owner.host
			.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("loginstr", loginResponse.loginStr);
		editor.putString("username", username);
		editor.putString("password", "");
		editor.commit();
		// setResult must be called before finish for the caller to receive RESULT_OK.
		owner.owner.host.setResult(Activity.RESULT_OK);
		owner.owner.host.finish();
	    } else {
		LoginActivity.getHandler(owner.owner.host).post(new Runnable() {

				@Override
				public final void run() {
				    Toast.makeText(owner.owner.host,
						   "登录失败：" + loginResponse.status.message, Toast.LENGTH_LONG).show();
				}
			    });
	    }
	} catch (Exception ex) {
	    LoginActivity.getHandler(owner.owner.host).post(new Runnable() {

				@Override
				public final void run() {
				    Toast.makeText(owner.owner.host,
						   "登录接口异常：" + ex.getMessage(), Toast.LENGTH_LONG).show();
				}
			    });
	}
    }
}
