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
	    String user = username;
	    String pass = password;
	    String url = ((new StringBuilder(
		    ServerConfig.getBaseUrl(activity, ""))).append(
		    "/passport/UserLogin").append(".").append(
		    ServerConfig.pageExtension)).append("?").append(
		    ServerConfig.getCommonParams(activity)).toString();
	    // The user name and password are posted in the body, not put in the URL.
	    String form = "u=" + URLEncoder.encode(user) + "&p=" + URLEncoder.encode(pass);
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
		owner.owner.host.setResult(Activity.RESULT_OK);
		owner.owner.host.finish();
	    } else {
		LoginActivity.getHandler(owner.owner.host).post(new Runnable() {

				@Override
				public final void run() {
				    Toast.makeText(owner.owner.host,
						   (new StringBuilder("登录失败："))
						   .append(loginResponse.status.message)
						   .toString(), Toast.LENGTH_LONG).show();
				}
			    });
	    }
	} catch (Exception ex) {
	    LoginActivity.getHandler(owner.owner.host).post(new Runnable() {

				@Override
				public final void run() {
				    Toast.makeText(owner.owner.host,
						   (new StringBuilder(
						    "登录接口异常："))
						       .append(ex.getMessage())
						       .toString(), Toast.LENGTH_LONG).show();
				}
			    });
	}
    }
}
