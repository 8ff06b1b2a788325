/*
 * Renames the signed-in user: the click reads the fields on the main thread, a background thread
 * sends the request, and each outcome is posted back through the activity's handler before it
 * touches the UI. On success the new name is stored in the "login" preferences and the activity
 * closes; a failure status or any exception shows a dialog instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3232335.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Asks the server to rename the signed-in user, confirmed by the password. A rename is
 * remembered and closes the screen, else the server's message shows.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameLayout owner;
	private final EditText newUsernameField;
	private final EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText newUsername, EditText password) {
		owner = layout;
		newUsernameField = newUsername;
		passwordField = password;
	}

	@Override
	public final void onClick(View v) {
		// The fields are read here, before the thread starts, so the views are touched only on the
		// main thread; the name is trimmed, and the password is kept exactly as typed.
		final String newUsername = newUsernameField.getText().toString().trim();
		final String password = passwordField.getText().toString();
		new Thread(new Runnable() {
			public void run() {
				changeUsername(newUsername, password);
			}
		}).start();
	}

	private void changeUsername(final String newUsername, String password) {
		final ChangeUsernameActivity activity = owner.host;
		try {
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.pageExtension
					+ "?NewUserName=" + URLEncoder.encode(newUsername, "UTF-8") + ServerConfig.getCommonParams(activity);
			// The password is posted in the body, not put in the URL.
			final ApiResponse response = new ApiResponse(HttpClient.request(activity, url, "PassWord=" + URLEncoder.encode(password, "UTF-8")));
			if (response.status.success) {
				// commit writes to storage synchronously, which does not block the UI because this
				// runs on the background thread.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newUsername).commit();
				activity.handler.post(new Runnable() {
					public void run() {
						Toast.makeText(activity, response.status.message, Toast.LENGTH_LONG).show();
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
