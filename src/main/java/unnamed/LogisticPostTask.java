/*
 * Shows a failed logistic query's status message through the logistic view, reaching the view
 * through the refresh task's owner chain.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopLogisticView;

final class LogisticPostTask implements Runnable {
    private LogisticRefreshTask parent;

    LogisticPostTask(LogisticRefreshTask refresh) {
        this.parent = refresh;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessage(this.parent.owner.parent.view,
                WeShopLogisticView.getActivity(this.parent.owner.parent.view), this.parent.result.status.message);
    }
}
