package cn.zhui.client3232335;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** Logs a user in with user name and password; a login sets result OK and closes the screen. */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new LoginLayout(this, this));
	}

	/** The handler of activity's UI thread. */
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
