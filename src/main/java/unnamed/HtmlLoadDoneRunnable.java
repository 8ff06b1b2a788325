/*
 * Posted to the detail view's handler when an HTML load returns a failed status, and passes that
 * status to showLoadResult with the view's activity.
 */
package unnamed;

import cn.zhui.client3232335.view.WeiboDetailPageView;

final class HtmlLoadDoneRunnable implements Runnable {
    private HtmlLoadRunnable owner;
    private ActionPage result;

    HtmlLoadDoneRunnable(HtmlLoadRunnable loader, ActionPage page) {
        owner = loader;
        result = page;
    }

    @Override
    public final void run() {
        // Runs on the handler's thread, not on the thread that did the loading.
        owner.detailView.showLoadResult(WeiboDetailPageView.getActivity(owner.detailView), result);
    }
}
