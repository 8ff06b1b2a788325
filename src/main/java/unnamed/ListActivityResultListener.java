package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.CListView;

/**
 * Reloads the list after a page that was opened for a result returns.
 */
public final class ListActivityResultListener implements ActivityResultListener {
    final CListView listView;
    private ActionItem item;

    public ListActivityResultListener(CListView listView, ActionItem item) {
        this.listView = listView;
        this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the request code that ContentLoadTask uses for mode 1, and only when the
        // item is a list.
        if ((requestCode == ActionLauncher.REQUEST_CODE) && (this.item.actionType == ActionLauncher.LIST)) {
            // The list is cleared and notified first, so it shows empty until the reload finishes.
            CListView.getListAdapter(this.listView).items.clear();
            CListView.getListAdapter(this.listView).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }
}
