/*
 * Replaces the friend-dynamic list with a freshly loaded first page, refreshes the adapter and
 * ends the refreshing state.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFriendDynamicView;

final class FirstPageUpdateTask implements Runnable {
    private FriendDynamicLoadTask loader;
    private FriendDynamicPage result;

    FirstPageUpdateTask(FriendDynamicLoadTask loadTask, FriendDynamicPage page) {
        this.loader = loadTask;
        this.result = page;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(this.loader.view, 1);
        WeShopFriendDynamicView.getItems(this.loader.view).clear();
        WeShopFriendDynamicView.setItems(this.loader.view, this.result.items);
        // setItems swaps the view's list reference, so the adapter must be pointed at the new list
        // before notifying, or it would keep the list that was just cleared.
        WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getItems(this.loader
                .view);
        WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.stopRefreshing(this.loader.view);
    }
}
