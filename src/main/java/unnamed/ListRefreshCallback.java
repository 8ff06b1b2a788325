/*
 * On a refresh request, binds the list view's current page data to its activity again without
 * loading anything new.
 */
package unnamed;

import cn.zhui.client3232335.view.CListView;

public final class ListRefreshCallback implements RefreshListener {
    private CListView listView;

    public ListRefreshCallback(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        CListView.getActivity(this.listView).bindPageData(CListView.getPageData(this.listView));
    }
}
