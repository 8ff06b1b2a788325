package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

/**
 * Posts the comment in the detail page's input, as an answer while the input still holds the
 * "@nick:" of the comment answered; the new comment then goes to the top of the preview, a
 * refusal shows the server's message.
 */
final class DetailPageHolder implements Runnable {
	final CommentPostClickListener listener;

	DetailPageHolder(CommentPostClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopDetailPageView view = listener.parent;
		try {
			String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
			String prefix = WeShopDetailPageView.getReplyPrefix(view);
			if (prefix == null || text.indexOf(prefix) == -1) {
				WeShopDetailPageView.setReplyParentId(view, 0L);
				WeShopDetailPageView.setReplyCommentId(view, 0L);
			}
			DetailPageData data = ApiClient.postComment(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getItemId(view), text,
					WeShopDetailPageView.getReplyParentId(view), WeShopDetailPageView.getReplyCommentId(view),
					WeShopDetailPageView.getDetailData(view).shop.shopId, "", "");
			if (data.status.success)
				WeShopDetailPageView.getUiHandler(view).post(new CommentSubmitUpdater(this, data));
			else
				WeShopDetailPageView.getUiHandler(view).post(new DetailRefreshRunnable(this, data));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
