/*
 * Refresh listener that asks the detail view's activity to show the page result already stored on
 * the view, without loading it again.
 */
package unnamed;

import cn.zhui.client3232335.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements RefreshListener {
    private WeiboDetailPageView detailView;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
        detailView = view;
    }

    @Override
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(detailView).showContentInfo(WeiboDetailPageView.getPageResult(detailView));
    }
}
