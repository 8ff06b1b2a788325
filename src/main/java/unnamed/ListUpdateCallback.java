/*
 * Retry callback for the list view: a retry reloads the list through CListView.reload, passing the
 * view's own activity.
 */
package unnamed;

import cn.zhui.client3232335.view.CListView;

public final class ListUpdateCallback implements RetryListener {
    private CListView listView;

    public ListUpdateCallback(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRetry() {

        CListView.reload(this.listView, CListView.getActivity(this.listView));
    }

}
