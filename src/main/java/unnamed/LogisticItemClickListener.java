/*
 * Selects one logistics tab on click. It clears the selected flag on every entry, marks the
 * clicked one, redraws the tabs, and then queries that entry's tracking on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    private List items;
    final ActionItem item;

    public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
        this.view = view;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View clicked) {
        // Clearing all flags first leaves the clicked entry as the only selected one, provided it
        // is in the list.
        for(int i = 0; i < this.items.size(); ++i) {
            ((ActionItem)this.items.get(i)).selected = false;
        }

        this.item.selected = true;
        this.view.showTabs(this.items, WeShopLogisticView.getTabLayout(this.view));
        (new Thread(new LogisticQueryRunnable(this))).start();
    }
}
