/*
 * Sends a password change on a worker thread. It reads both fields, builds the endpoint URL from
 * the server base, page extension and common parameters, posts the encoded form, and parses the
 * reply as an ApiResponse. The server's message is always shown as a long toast through the
 * activity's handler. On success the saved login password is blanked and the activity finishes.
 * Any exception is caught and shown as a toast with its message.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client3232335.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequest implements Runnable {
    final ChangePasswordClickListener owner;

    ChangePasswordRequest(ChangePasswordClickListener listener) {
	owner = listener;
    }

    @Override
    public final void run() {
	try {
	    String oldPassword = owner.oldPasswordField.getText().toString();
	    String newPassword = owner.newPasswordField.getText().toString();
	    ChangePasswordActivity activity = owner.owner.host;
	    StringBuilder builder = (new StringBuilder(ServerConfig
		    .getBaseUrl(activity, "")));
	    builder.append("/passport/UserPswEdit");
	    builder.append(".");
	    builder.append(ServerConfig.pageExtension);
	    // The trailing "?" turns the common parameters into the query string: base +
	    // "/passport/UserPswEdit." + extension + "?" + params.
	    builder.append("?");
	    // The passwords are posted in the body, where servers and proxies do not log them.
	    String form = "OldPassWord=" + URLEncoder.encode(oldPassword)
		    + "&NewPassWord=" + URLEncoder.encode(newPassword);
	    String url = builder.toString()
		    + ServerConfig.getCommonParams(activity);
	    ApiResponse response = new ApiResponse(HttpClient.request(activity,
		    url, form));
	    // Copied into a final local so that the Runnable posted to the UI thread can read it.
	    final String message = response.status.message;
	    ChangePasswordActivity.getHandler(owner.owner.host).post(new Runnable() {

		@Override
		public final void run() {
		    Toast.makeText(owner.owner.host, message, Toast.LENGTH_LONG).show();
		}
	    });
	    if (response.status.success) {
		SharedPreferences prefs = owner.owner.host
			.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("password", "");
		editor.commit();
		owner.owner.host.finish();
	    }
	} catch (Exception ex) {
	    ChangePasswordActivity.getHandler(owner.owner.host).post(new Runnable() {

				@Override
				public final void run() {
				    Toast.makeText(owner.owner.host,
						   "修改密码接口异常：" + ex.getMessage(), Toast.LENGTH_LONG).show();
				}
			    });
	}
    }
}
