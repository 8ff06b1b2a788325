/*
 * Posted to the comment list's handler when the approval request throws. It only dismisses the
 * loading dialog and shows no message.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable implements Runnable {
	private CommentApprovalRequestRunnable parent;

	CommentApprovalErrorRunnable(
			CommentApprovalRequestRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.parent.parent.adapter.view).dismiss();
	}
}
