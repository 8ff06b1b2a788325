/*
 * Opens the commenter's user page when the comment's avatar is clicked, passing the user id as an
 * hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class ProfileClickListener implements View.OnClickListener {
    private CommentListAdapter2 adapter;
    private CommentItem item;

    ProfileClickListener(CommentListAdapter2 adapter, CommentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Ids of zero or below open nothing; an id of 42 sends "&hpUid=42".
        if(this.item.userId > 0L) {
            ActionItem action;
            (action = new ActionItem()).actionType = ActionLauncher.USER_PAGE;
            action.actionParam = "&hpUid=" + this.item.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.detailView), action, null);
        }

    }
}
