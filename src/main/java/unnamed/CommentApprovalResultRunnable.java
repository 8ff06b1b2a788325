/*
 * Posted by CommentApprovalRunnable when approval fails. It shows result.message through the
 * comment list view's showMessage, with the adapter's activity.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalResultRunnable implements Runnable {
	private CommentApprovalRunnable parent;
	private ActionPage result;

	CommentApprovalResultRunnable(CommentApprovalRunnable parent,
			ActionPage result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.parent.adapter.view,
				this.parent.parent.adapter.activity, this.result.message);
	}
}
