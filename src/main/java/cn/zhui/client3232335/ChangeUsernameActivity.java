package cn.zhui.client3232335;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Changes the signed-in user's name; the password confirms it. */
public class ChangeUsernameActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new ChangeUsernameLayout(this, this));
	}
}
