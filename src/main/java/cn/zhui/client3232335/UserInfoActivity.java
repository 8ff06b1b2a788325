/*
 * Shows the user name kept under "username" in the private "login" preferences, in padded text
 * under a titled bar.
 */
package cn.zhui.client3232335;

import android.os.Bundle;
import android.widget.TextView;

/** Shows the signed-in user's name. */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(getString(R.string.reg_userinfo), null);
		TextView name = new TextView(this);
		name.setPadding(20, 20, 20, 20);
		// With no name saved, the text is empty.
		name.setText(getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
		setContent(name);
	}
}
