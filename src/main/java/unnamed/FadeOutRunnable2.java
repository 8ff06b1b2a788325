/*
 * Fades the deleted comment's row from opaque to clear over half a second; FadeOutListener removes
 * the entry once the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class FadeOutRunnable2 implements Runnable {
    final ItemDeleteRunnable parent;

    FadeOutRunnable2(ItemDeleteRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AlphaAnimation animation;
        (animation = new AlphaAnimation(1.0F, 0.0F)).setDuration(500L);
        animation.setAnimationListener(new FadeOutListener(this));
        // The list reuses rows, so the row index is relative to the first visible position
        WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.detailView).getFirstVisiblePosition()).startAnimation(animation);
    }
}
