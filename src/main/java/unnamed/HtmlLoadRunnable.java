/*
 * Loads the detail page's HTML for a WeiboDetailPageView away from the handler's thread and hands
 * the outcome back. A loading flag on the view keeps runs from overlapping: it is set before the
 * request and cleared after a successful display or an exception. On success the HTML is shown and
 * the progress dialog dismissed. On a failed status or an exception, a runnable is posted to the
 * view's handler to report it.
 */
package unnamed;

import cn.zhui.client3232335.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void run() {
        // A run that finds loading already set returns at once, so repeated triggers don't start a
        // second request.
        if (!WeiboDetailPageView.isLoading(detailView)) {
            WeiboDetailPageView.setLoading(detailView, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The zid, actionId and actionParam all come from the view's ActionItem. The
                // result is stored on the view, where this method and the refresh callback read it
                // back.
                WeiboDetailPageView.setPageResult(detailView,
                        ApiClient.getHtmlPage(WeiboDetailPageView.getActivity(detailView),
                        WeiboDetailPageView.getActionItem(detailView).zid,
                        WeiboDetailPageView.getActionItem(detailView).actionId,
                        "", WeiboDetailPageView.getActionItem(detailView).actionParam, 1, 0,
                        "", "", 200, WeiboDetailPageView.getActionItem(detailView), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // The success flag on the result's status chooses between reporting the failure
                // and showing the HTML.
                if (!WeiboDetailPageView.getPageResult(detailView).status.success) {
                    WeiboDetailPageView.getHandler(detailView).post(new HtmlLoadDoneRunnable(this,
                            WeiboDetailPageView.getPageResult(detailView).status));
                } else {
                    WeiboDetailPageView.showContent(detailView, WeiboDetailPageView
                            .getActivity(detailView),
                            WeiboDetailPageView.getPageResult(detailView).html);
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                }
            } catch (Exception exception) {
                // Any exception from the request or from showing content lands here. The flag is
                // reset before the error is posted, so a later run is not skipped.
                exception.printStackTrace();
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                WeiboDetailPageView.getHandler(detailView).post(new HtmlLoadErrorRunnable(this, exception));
            }
        }
    }
}
