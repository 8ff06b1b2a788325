package cn.zhui.client3232335;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** Lists what can be done with the account: change name or password, log in again, user info. */
public class ManageAccountActivity extends BaseActivity {
	public ListView accountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new ManageAccountLayout(this, this));
	}
}
