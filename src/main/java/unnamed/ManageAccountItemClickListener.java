/*
 * Maps a tap on the account list to the screen it opens: 0 opens change user name, 1 change
 * password, 2 login and 3 user info. These match the four rows, in order, that ManageAccountLayout
 * puts in the list. Every intent carries isExtends=true and is started from the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3232335.ChangePasswordActivity;
import cn.zhui.client3232335.ChangeUsernameActivity;
import cn.zhui.client3232335.LoginActivity;
import cn.zhui.client3232335.ManageAccountActivity;
import cn.zhui.client3232335.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout owner;

    /**
     * The activity argument is unused; owner.host provides it.
     */
    ManageAccountItemClickListener(ManageAccountLayout layout,
				   ManageAccountActivity activity) {
	owner = layout;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	Intent intent = new Intent();
	switch (position) {
	case 0:
	    intent.setClass(owner.host, ChangeUsernameActivity.class);
	    break;
	case 1:
	    intent.setClass(owner.host, ChangePasswordActivity.class);
	    break;
	case 2:
	    intent.setClass(owner.host, LoginActivity.class);
	    break;
	case 3:
	    intent.setClass(owner.host, UserInfoActivity.class);
	    break;
	}
	intent.putExtra("isExtends", true);
	owner.host.startActivity(intent);
    }
}
