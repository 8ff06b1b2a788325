/*
 * Runs after a comment is submitted on the detail page. It resets the input (cleared, keyboard
 * hidden, plain background, unfocused) and puts the new comment at the top of the detail data's
 * comment preview. A preview that already has three or more items keeps its length. The detail
 * view is reached through holder.listener.parent, and tab 0 is selected at the end.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentSubmitUpdater implements Runnable {
	private DetailPageHolder holder;
	private DetailPageData data;

	CommentSubmitUpdater(DetailPageHolder holder, DetailPageData data) {
		this.holder = holder;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(this.holder.listener.parent)
				.setText("");
		WeShopDetailPageView.getInputMethodManager(
				this.holder.listener.parent).hideSoftInputFromWindow(
				WeShopDetailPageView.getCommentInput(
						this.holder.listener.parent).getWindowToken(), 0);

		WeShopDetailPageView.getCommentInput(
				this.holder.listener.parent)
				.setBackgroundResource(R.drawable.bd_simple_input_rect);

		WeShopDetailPageView.getCommentInput(
				this.holder.listener.parent).clearFocus();
		// A null or empty list is replaced by a new list holding only the new comment. The list
		// view is shown and gets a new CommentListAdapter2 over that list.
		if ((WeShopDetailPageView.getDetailData(this.holder.listener.parent).comments.items == null)
				|| (WeShopDetailPageView
						.getDetailData(this.holder.listener.parent).comments.items
						.size() <= 0)) {
			WeShopDetailPageView.getDetailData(
					this.holder.listener.parent).comments.items = new ArrayList();
			WeShopDetailPageView.getCommentListView(
					this.holder.listener.parent).setVisibility(View.VISIBLE);

			WeShopDetailPageView.getDetailData(
					this.holder.listener.parent).comments.items
					.add(this.data.comment);

			WeShopDetailPageView.setCommentAdapter(
					this.holder.listener.parent,
					new CommentListAdapter2(this.holder.listener.parent,
							WeShopDetailPageView.getDetailData(
									this.holder.listener.parent).comments.items));

			WeShopDetailPageView.getCommentListView(
					this.holder.listener.parent)
					.setAdapter(
							WeShopDetailPageView
									.getCommentAdapter(this.holder.listener.parent));
		} else if ((WeShopDetailPageView
				.getDetailData(this.holder.listener.parent).comments.items
				.size() > 0)
				&& (WeShopDetailPageView
						.getDetailData(this.holder.listener.parent).comments.items
						.size() <= 2)) {
			// With 1 or 2 items, the new comment is inserted at index 0 and the list grows, for
			// example from 2 to 3.
			WeShopDetailPageView.getDetailData(
					this.holder.listener.parent).comments.items.add(0,
					this.data.comment);

			WeShopDetailPageView.getCommentAdapter(
					this.holder.listener.parent).notifyDataSetChanged();
		} else {
			// With 3 or more items, index 2 is removed before the insert at 0, so A, B, C become
			// New, A, B.
			WeShopDetailPageView.getDetailData(
					this.holder.listener.parent).comments.items.remove(2);
			WeShopDetailPageView.getDetailData(
					this.holder.listener.parent).comments.items.add(0,
					this.data.comment);
			WeShopDetailPageView.getCommentAdapter(
					this.holder.listener.parent).notifyDataSetChanged();
		}
		this.holder.listener.parent.setTab(0);
	}
}
