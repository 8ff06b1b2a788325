/*
 * Fades the approved comment's row from opaque to transparent over 500 ms. Its listener removes
 * the item when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
	final CommentApprovalRunnable parent;

	CommentFadeOutRunnable(CommentApprovalRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new CommentFadeOutListener(this));
		// getChildAt takes an index among the visible rows, so the adapter position is shifted by
		// the first visible one. Position 12 with row 10 first visible gives child 2.
		WeShopCommentListView.getListView(this.parent.parent.adapter.view).getChildAt(
				this.parent.parent.position
						- WeShopCommentListView.getListView(this.parent.parent.adapter.view)
								.getFirstVisiblePosition())
				.startAnimation(animation);
	}
}
