/*
 * Shows the server's message from a failed comment delete on the detail view. ItemDeleteRunnable
 * posts it to the UI handler, so it runs there rather than on the network thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class ErrorMessageRunnable implements Runnable {
    private ItemDeleteRunnable parent;
    private ActionPage result;

    ErrorMessageRunnable(ItemDeleteRunnable parent, ActionPage result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.parent.adapter.detailView, WeShopDetailPageView.getActivity(this.parent.parent.adapter.detailView), this.result.message);
    }
}
