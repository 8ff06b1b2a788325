/*
 * Posted by CommentListLoader when a page status is not success. It shows that status message
 * through showMessage, reading the view's page result when it runs.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentLoadingStateRunnable implements Runnable {
	private CommentListLoader parent;

	CommentLoadingStateRunnable(CommentListLoader parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.parent.view,
                WeShopCommentListView.getActivity(this.parent.view), WeShopCommentListView.getPageResult(
						this.parent.view).status.message);
	}
}
