package cn.zhui.client3232335;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/** Changes the signed-in user's password. */
public class ChangePasswordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new ChangePasswordLayout(this, this));
	}

	/** The handler of activity's UI thread. */
	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
