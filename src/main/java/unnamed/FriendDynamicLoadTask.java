/*
 * Fetches the first page of friend dynamics, 20 items per request, and hands the result to the
 * view's handler. On success it records the server's page counters in the view and sets the
 * pager's last-page flag, then posts FirstPageUpdateTask with a 2000 ms delay. A failed status
 * does nothing, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, page.pageInfo.currentPage);
                WeShopFriendDynamicView.setTotalPages(this.view, page.pageInfo.totalPages);
                // For example, currentPage 3 of totalPages 3 sets isLastPage to true, while 2 of 3
                // sets it to false.
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getTotalPages(
                        this.view)) {
                    WeShopFriendDynamicView.getPager(this.view).isLastPage = true;
                } else {
                    WeShopFriendDynamicView.getPager(this.view).isLastPage = false;
                }
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FirstPageUpdateTask(this, page), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
