/*
 * Approves the click listener's comment through ApiClient.approveComment and posts the outcome to
 * the list view's handler. A failure posts the server message, and a success posts a fade-out that
 * later removes the row. Exceptions are only printed, so the user sees nothing.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
	final CommentApprovalClickListener parent;

	CommentApprovalRunnable(CommentApprovalClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			ActionPage actionPage = ApiClient.approveComment(
					this.parent.adapter.activity, this.parent.comment.commentId);
			if (!actionPage.success)
				WeShopCommentListView.getHandler(this.parent.adapter.view).post(
						new CommentApprovalResultRunnable(this, actionPage));
			else
				WeShopCommentListView.getHandler(this.parent.adapter.view).post(
						new CommentFadeOutRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
