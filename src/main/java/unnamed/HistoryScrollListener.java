/*
 * Starts loading older message history on a new thread when the list is scrolled to its top and
 * more messages remain.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView view;

    public HistoryScrollListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All three conditions must hold: fewer messages loaded than the total, no load in
        // progress, and the first visible row at position 0. For example, 40 loaded of 40 never
        // triggers a load.
        if (!(WeShopMessageHistroyListView.getLoadedCount(this.view) >= WeShopMessageHistroyListView.getTotalCount(
                this.view) || WeShopMessageHistroyListView.isLoading(this.view)) && firstVisibleItem == 0) {
            // This runs before the thread starts, so whatever it sets is already in place when the
            // next onScroll checks isLoading.
            WeShopMessageHistroyListView.beginLoading(this.view);
            new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
        }
    }
}
