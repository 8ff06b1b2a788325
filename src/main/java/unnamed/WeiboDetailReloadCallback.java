/*
 * Retry listener that restarts loading for the detail view by calling startLoading with the view's
 * own activity.
 */
package unnamed;

import cn.zhui.client3232335.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements RetryListener {
    private WeiboDetailPageView detailView;

    public WeiboDetailReloadCallback(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onRetry() {
        WeiboDetailPageView.startLoading(detailView, WeiboDetailPageView.getActivity(detailView));
    }
}
