/*
 * Applies a successful approval on the handler thread. It closes the loading dialog, raises the
 * comment's local approval count, redraws the report label in the row holder captured at click
 * time, and then toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable implements Runnable {
    private CommentApprovalRequestRunnable parent;
    private ActionPage result;

    CommentApprovalSuccessRunnable(CommentApprovalRequestRunnable parent, ActionPage result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getLoadingDialog(this.parent.parent.adapter.view).dismiss();

        CommentItem item = this.parent.parent.comment;
        item.approvalCount = (1 + item.approvalCount);
        // Builds the same "<label> <count>" text the adapter builds, so a count of 5 becomes
        // "<label> 6" here.
        this.parent.parent.holder.reportText.setText(this.parent.parent.adapter.activity.getResources().getString(R.string.bd_comment_report_button) + " " + this.parent.parent.comment.approvalCount);

        Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
