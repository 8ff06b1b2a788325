package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopUserInfoView;

public final class FilterTypeThreeClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterTypeThreeClickListener(WeShopUserInfoView weshopuserinfoview) {
        userInfoView = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 232;
        // The view's current action must match the item's actionType; change both together.
        WeShopUserInfoView.setActionType(userInfoView, 232);
        // Among these listeners only the FilterType value differs; the request is otherwise
        // identical.
        actionitem.actionParam = "FilterType=3";
        (new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), actionitem, 1, null, null, null)).execute();
    }
}
