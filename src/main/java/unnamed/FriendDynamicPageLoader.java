/*
 * Requests the page numbered by the view's stored current page, 20 items per request. It then
 * drops items of type 4 that carry no image and posts the rest to NextPageUpdateTask after 2000
 * ms. Page counters and the last-page flag are updated as for the first page. An unsuccessful
 * status or an exception leaves the list unchanged.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopFriendDynamicView;

public final class FriendDynamicPageLoader implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicPageLoader(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view),
                    WeShopFriendDynamicView.getCurrentPage(this.view), 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setCurrentPage(this.view, page.pageInfo.currentPage);
                WeShopFriendDynamicView.setTotalPages(this.view, page.pageInfo.totalPages);
                if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getTotalPages(
                        this.view)) {
                    WeShopFriendDynamicView.getPager(this.view).isLastPage = true;
                } else {
                    WeShopFriendDynamicView.getPager(this.view).isLastPage = false;
                }
                // Filtering happens in place, so the appended page never holds a type 4 entry
                // whose extra has a null image.
                int index = 0;
                while (index < page.items.size()) {
                    if (page.items.get(index).type == 4
                            && page.items.get(index).extra.image == null) {
                        page.items.remove(index);
                        // Stepping back re-examines the element that slid into this slot. For
                        // example, in [A, B] with A removed at index 0, index goes to -1 and then
                        // 0, so B is still checked.
                        index--;
                    }
                    index++;
                }
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new NextPageUpdateTask(this, page), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
