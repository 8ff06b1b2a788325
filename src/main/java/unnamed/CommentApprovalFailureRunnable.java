/*
 * Posted by CommentApprovalRequestRunnable when the parsed StatusInfo reports failure. It reaches
 * the list view through parent.parent.adapter.view, which is the report listener's adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentApprovalFailureRunnable implements Runnable {
	private CommentApprovalRequestRunnable parent;
	/**
	 * Parsed status whose message is toasted.
	 */
	private ActionPage result;

	CommentApprovalFailureRunnable(CommentApprovalRequestRunnable parent,
			ActionPage result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		// Dismisses the loading dialog, then shows the server message briefly.
		WeShopCommentListView.getLoadingDialog(this.parent.parent.adapter.view).dismiss();

		Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
