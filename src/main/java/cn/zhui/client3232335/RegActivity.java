package cn.zhui.client3232335;

import android.os.Bundle;

import unnamed.RegFormView;

/** Registers a new user; a registration logs the user in and closes the screen. */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new RegFormView(this, this));
	}
}
