/*
 * Loads the view's current page: it marks the view as loading, passes the fetched page to
 * showPage, and then reads back the page result's status and paging info. A failed status posts
 * its message. A success updates the counts and the list's last-page flag before updateView. An
 * exception clears loading and posts the exception's message.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentListLoader implements Runnable {
    final WeShopCommentListView view;

    public CommentListLoader(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set before fetching. In this class only the exception path clears it;
        // CommentAppendRunnable clears it after appending.
        WeShopCommentListView.setLoading(this.view, true);
        try {
            // Approvals and every other type use getCommentPage alike. Both
            // take the action query and page size 20.
            if (WeShopCommentListView.getActionItem(this.view).actionType == ActionLauncher.WESHOP_COMMENT_APPROVALS)
                WeShopCommentListView.showPage(this.view, ApiClient.getCommentPage(
                        WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam,
                        WeShopCommentListView.getPage(this.view), 20));
            else
                WeShopCommentListView.showPage(this.view, ApiClient.getCommentPage(
                        WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam,
                        WeShopCommentListView.getPage(this.view), 20));

            // A failed status posts its message and returns before the counts or the last-page
            // flag change.
            if (!WeShopCommentListView.getPageResult(this.view).status.success) {
                WeShopCommentListView.getHandler(this.view).post(new CommentLoadingStateRunnable(this));
                return;
            }
            WeShopCommentListView.setCommentCount(this.view, WeShopCommentListView.getPageResult(this.view).pageInfo.totalRecords);
            WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getPageResult(this.view).pageInfo.totalPages);
            // The flag is set only when the current page equals the total pages. Page 3 of 3 sets
            // it true, page 2 of 3 sets it false, and page 1 with 0 total pages sets it false.
            if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view))
                WeShopCommentListView.getListView(this.view).isLastPage = true;
            else
                WeShopCommentListView.getListView(this.view).isLastPage = false;
            WeShopCommentListView.updateView(this.view);
        } catch (Exception e) {
            // getMessage can be null for some exceptions, and the error runnable then passes null
            // to showMessage.
            WeShopCommentListView.setLoading(this.view, false);
            WeShopCommentListView.getHandler(this.view).post(new CommentLoadErrorRunnable(this, e));
        }
    }
}
