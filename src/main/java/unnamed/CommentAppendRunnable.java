/*
 * Merges a freshly loaded comment page into the list view's shared comments, then updates the
 * adapter and ends the loading state. A refresh first empties the shared list, so the page
 * replaces what was shown instead of extending it.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentAppendRunnable implements Runnable {
	private WeShopCommentListView view;

	public CommentAppendRunnable(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (WeShopCommentListView.isRefreshing(this.view))
			WeShopCommentListView.getComments(this.view).clear();
		// An empty page adds nothing; the adapter is only told of a refresh's clearing. Loading
		// still ends below.
		if (WeShopCommentListView.getPageResult(this.view).comments.size() > 0) {
			Iterator iterator = WeShopCommentListView.getPageResult(this.view).comments
					.iterator();
			while (iterator.hasNext()) {
				CommentItem item = (CommentItem) iterator.next();
				WeShopCommentListView.getComments(this.view).add(item);
			}
			// Page 1 or lower builds a new adapter over the shared list and attaches it to the
			// list view. Later pages only notify the adapter that already exists.
			if (WeShopCommentListView.getPage(this.view) > 1) {
				WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setAdapter(this.view,
                        new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView
                                .getPageConfig(this.view), WeShopCommentListView.getComments(this.view)));
				WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
			}
		} else if (WeShopCommentListView.getAdapter(this.view) != null) {
			WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
		}
		WeShopCommentListView.setLoading(this.view, false);
	}
}
