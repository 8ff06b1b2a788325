/*
 * Posted by CommentListLoader after an exception. It shows that exception's getMessage text
 * through the comment list view's showMessage, with the view's activity.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
	private CommentListLoader parent;
	private Exception error;

	CommentLoadErrorRunnable(CommentListLoader parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.view,
                WeShopCommentListView.getActivity(this.parent.view), this.error.getMessage());
	}
}
