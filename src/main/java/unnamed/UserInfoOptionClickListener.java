/*
 * Opens OptionListActivity from the user info view and waits for its result. It marks the launch
 * as extended and as coming from user info, and forwards the view's hide-account flag as a
 * boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.OptionListActivity;
import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoOptionClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent ;

        intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" set HideAccount; any other value leaves the extra absent. A null flag
        // throws NullPointerException here.
        if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("1"))
            intent.putExtra("HideAccount", true);
        else if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("0"))
            intent.putExtra("HideAccount", false);
        // The result returns to this activity's onActivityResult under
        // ActionLauncher.REQUEST_CODE.
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, ActionLauncher.REQUEST_CODE);

    }
}
