package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentUserClickListener implements
View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;

    CommentUserClickListener(CommentListAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // A profile opens only for a positive user id and a list other than approvals. The query is
        // "&hpUid=<userId>", such as "&hpUid=5".
        if ((this.comment.userId > 0L) &&(WeShopCommentListView.getActionItem(this.adapter.view).actionType != ActionLauncher.WESHOP_COMMENT_APPROVALS)) {
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = ActionLauncher.USER_PAGE;
            actionItem.actionParam = ("&hpUid=" + this.comment.userId);
            ActionLauncher.launch(this.adapter.activity, actionItem, null);
        }
    }
}
