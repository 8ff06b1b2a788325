/*
 * Sends one approval request for the comment held by its report click listener, then posts a
 * result runnable to the list view's handler: success, failure or error. Each of these three
 * dismisses the loading dialog that the listener showed, so each path here must post one of them.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalRequestRunnable implements Runnable {
    final CommentReportClickListener parent;

    CommentApprovalRequestRunnable(CommentReportClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.parent.adapter.activity;

            long commentId = this.parent.comment.commentId;

            // Joins the base URL, the approval path with ServerConfig.pageExtension, the commentId
            // query and the common params. Comment 15 gives
            // ".../WsCommentApproval.<ext>?commentId=15<params>".
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + ServerConfig.pageExtension
                    + "?commentId=" + commentId + ServerConfig.getCommonParams(activity);

            // Only the StatusInfo child of the fetched page is parsed, and its success flag picks
            // the runnable posted below.
            ActionPage actionPage = new ActionPage(HttpClient.fetchPage(activity, url, 0, true, false).getChild("StatusInfo"));

            if (actionPage.success)
                WeShopCommentListView.getHandler(this.parent.adapter.view).post(new CommentApprovalSuccessRunnable(this, actionPage));
            else
                WeShopCommentListView.getHandler(this.parent.adapter.view).post(new CommentApprovalFailureRunnable(this, actionPage));
        } catch (Exception e) {
            // Any exception from building, fetching or parsing ends here. The error runnable
            // closes the dialog without telling the user why.
            e.printStackTrace();
            WeShopCommentListView.getHandler(this.parent.adapter.view).post(new CommentApprovalErrorRunnable(this));
        }
    }
}
