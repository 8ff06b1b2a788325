/*
 * Finishes a row's fade-out. When the animation ends, the approved comment is removed from the
 * list view's shared comments and the adapter is notified, so the row disappears only after it has
 * faded.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable parent;

	CommentFadeOutListener(CommentFadeOutRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// List.remove(Object) drops the first element equal to the comment, which is taken from
		// the approval click listener three parents up.
		WeShopCommentListView.getComments(this.parent.parent.parent.adapter.view).remove(
				this.parent.parent.parent.comment);
		WeShopCommentListView.getAdapter(this.parent.parent.parent.adapter.view)
				.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
