/*
 * Click handler that requests orders with FilterType=5: it builds a MY_ORDERS ActionItem, records
 * that type on the user info view, and executes a MyOrderTask for the item on the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class FilterTypeFiveClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterTypeFiveClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = ActionLauncher.MY_ORDERS;
        WeShopUserInfoView.setActionType(userInfoView, ActionLauncher.MY_ORDERS);
        // Only this FilterType value differs from the sibling listeners; the task receives it
        // through actionParam.
        actionItem.actionParam = "FilterType=5";
        (new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null)).execute();
    }
}
