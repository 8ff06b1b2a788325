package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentFirstPageRunnable implements Runnable {
	private WeShopCommentListView view;

	public CommentFirstPageRunnable(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// Reloads page 1 with 20 comments for the current query. Stored comments are cleared
			// just before the new page is shown, on the main thread where the list reads them, and
			// exceptions are only printed.
			CommentPageResult result = ApiClient.getCommentPage(
					WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			if (result.status.success) {
				WeShopCommentListView.getHandler(this.view).post(() -> {
					WeShopCommentListView.getComments(this.view).clear();
					if (WeShopCommentListView.getAdapter(this.view) != null)
						WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
				});
				WeShopCommentListView.showPage(this.view, result);
				WeShopCommentListView.updateView(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
