/*
 * Appends a loaded page of friend dynamics to the view's list, refreshes the adapter and ends
 * refreshing, even when the page was empty.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFriendDynamicView;

final class NextPageUpdateTask implements Runnable {
    private FriendDynamicPageLoader loader;
    private FriendDynamicPage result;

    NextPageUpdateTask(FriendDynamicPageLoader pageLoader, FriendDynamicPage page) {
        this.loader = pageLoader;
        this.result = page;
    }

    @Override
    public final void run() {
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getItems(this.loader.view).addAll(this.result.items);
        }
        // Reassigning keeps the adapter on the view's current list, which FirstPageUpdateTask may
        // have swapped for a new one.
        WeShopFriendDynamicView.getAdapter(this.loader.view).items =
                WeShopFriendDynamicView.getItems(this.loader.view);
        WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.stopRefreshing(this.loader.view);
    }
}
