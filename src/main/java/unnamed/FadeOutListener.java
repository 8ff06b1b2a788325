/*
 * When a deleted row's fade-out ends, removes that comment from the adapter's list and refreshes
 * the list. If the list is now empty, it is swapped for the empty view with a no-comments message.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class FadeOutListener implements Animation.AnimationListener {
    private FadeOutRunnable2 parent;

    FadeOutListener(FadeOutRunnable2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove(Object) drops the first entry equal to the deleted comment, so removal does not
        // depend on the row's position.
        this.parent.parent.parent.adapter.items.remove(this.parent.parent.parent.item);
        WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.adapter.detailView).notifyDataSetChanged();
        if(this.parent.parent.parent.adapter.items.size() <= 0) {
            WeShopDetailPageView.getCommentListView(this.parent.parent.parent.adapter.detailView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyView(this.parent.parent.parent.adapter.detailView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(this.parent.parent.parent.adapter.detailView).setText(R.string.no_comments);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
