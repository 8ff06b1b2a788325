/*
 * Deletes one comment on the server from a background thread and hands the outcome to the detail
 * view's UI handler.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopDetailPageView;

final class ItemDeleteRunnable implements Runnable {
    final DeleteClickListener parent;

    ItemDeleteRunnable(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            ActionPage result;
            // A failure shows the server's message; a success fades the row out before removing
            // it. A failed call shows the connection error.
            if(!(result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.detailView), this.parent.item.commentId)).success) {
                WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(new ErrorMessageRunnable(this, result));
                return;
            }

            // Success only starts the fade; the entry leaves the list when the fade ends, so
            // deletion and removal happen as two separate UI steps.
            WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(new FadeOutRunnable2(this));
        } catch (Exception e) {
            e.printStackTrace();
            // The activity is read here on the background thread and captured by the lambda that
            // shows the connection error on the UI thread.
            final BaseActivity activity = WeShopDetailPageView.getActivity(this.parent.adapter.detailView);
            WeShopDetailPageView.getUiHandler(this.parent.adapter.detailView).post(() -> WeShopDetailPageView.showMessage(this.parent.adapter.detailView, activity, activity.getString(R.string.bad_connection)));
        }
    }
}
