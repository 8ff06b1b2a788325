/*
 * Builds the account menu. It inflates its layout, stores the list in the activity's accountList,
 * fills it with four localized labels through a simple ArrayAdapter, and hands taps to
 * ManageAccountItemClickListener. The label order fixes the positions that listener switches on,
 * so one cannot be reordered without the other.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.ManageAccountActivity;
import cn.zhui.client3232335.R;

public final class ManageAccountLayout extends RelativeLayout {

    final ManageAccountActivity host;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
	super(context);
	host = activity;
	inflate(context, R.layout.manage_account_layout, this);
	activity.accountList = (ListView) findViewById(R.id.accountlist);
	// Rows are separated by one-pixel dividers.
	activity.accountList.setDividerHeight(1);
	activity.accountList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1,
		new String[] {
			activity.getString(R.string.changeusername),
			activity.getString(R.string.changepwd),
			activity.getString(R.string.relogin_account),
			activity.getString(R.string.reg_userinfo) }));
	activity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this,
		activity));
	activity.setTitleBar(getResources().getString(R.string.account), null);
    }
}
