/*
 * Prepares the comment list's input for a reply to the clicked comment. It highlights and focuses
 * the input, fills it with "@nickname:", and moves the cursor after that prefix. It then opens the
 * soft keyboard and records the target's parent and comment ids on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;

    CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(this.adapter.view).setBackgroundResource(R.drawable.shape_edittext_normal);
        WeShopCommentListView.getCommentInput(this.adapter.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(this.adapter.view,
                "@" + this.comment.nickname + ":");
        WeShopCommentListView.getCommentInput(this.adapter.view).setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
        // The cursor index is the prefix length, since "@" and ":" add 2 to the nickname: "ann"
        // gives "@ann:" and index 5, the end.
        WeShopCommentListView.getCommentInput(this.adapter.view).setSelection(2 + this.comment.nickname.length());
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.view), 0);
        // The ids come from the item at the stored position, not from comment, so they follow
        // whatever item holds that position at click time.
        WeShopCommentListView.setReplyParentId(this.adapter.view, ((CommentItem) this.adapter.items.get(this.position)).parentId);

        WeShopCommentListView.setReplyCommentId(this.adapter.view, ((CommentItem) this.adapter.items.get(this.position)).commentId);
    }
}
