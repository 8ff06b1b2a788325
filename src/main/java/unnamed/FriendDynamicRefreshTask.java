/*
 * Only ends the friend-dynamic view's refreshing state when run; no data is loaded or changed.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshTask implements Runnable {
    private WeShopFriendDynamicView view;

    public FriendDynamicRefreshTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.stopRefreshing(this.view);
    }
}
