/*
 * Fetches tracking info for the selected tab's action parameter off the UI thread. It then closes
 * the logistic view's loading dialog and posts a LogisticRefreshTask with the result to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
    final LogisticItemClickListener parent;

    LogisticQueryRunnable(LogisticItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            LogisticInfo info = ApiClient.queryLogistics(WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
            // The loading dialog is closed on both outcomes, before the refresh or the error
            // message is posted.
            WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            WeShopLogisticView.getHandler(this.parent.view).post(new LogisticRefreshTask(this, info));
        } catch (Exception e) {
            WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
            e.printStackTrace();
            // The chosen tab's tracking could not be had: the user is told so.
            final BaseActivity activity = WeShopLogisticView.getActivity(this.parent.view);
            WeShopLogisticView.getHandler(this.parent.view).post(() -> WeShopLogisticView.showMessage(this.parent.view, activity, activity.getString(R.string.bad_connection)));
        }

    }
}
