package cn.zhui.client3232335;

import android.os.Bundle;

import unnamed.LoadingDialog;
import unnamed.OptionListLayout;

/**
 * The options: check for an update, the account, log out. A logout returns result 10099 and
 * whether the screen was opened from the user info.
 */
public class OptionListActivity extends BaseActivity {
	/** The user info view opened this screen; its result says so. */
	public boolean isFromUserInfo;

	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setContent(new OptionListLayout(this, this));
	}

	/** The dialog that shows while a call of the options runs. */
	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
