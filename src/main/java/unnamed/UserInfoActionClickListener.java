/*
 * Click handler that launches the USER_MESSAGES action: it builds an ActionItem of that type,
 * records the type on the user info view, then passes the item to ActionLauncher.launch with the
 * view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public UserInfoActionClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.USER_MESSAGES;
        // Recorded before launching. Keep it equal to actionItem.actionType and change both
        // together.
        WeShopUserInfoView.setActionType(userInfoView, ActionLauncher.USER_MESSAGES);
        // No actionParam is set, so the item carries only its type.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), actionItem, null);
    }
}
