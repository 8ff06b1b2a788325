/*
 * Starts a reply to a comment. It focuses the detail view's comment input, fills it with an
 * "@nickname:" prefix, opens the keyboard, and stores on the view the parent and comment ids the
 * reply belongs to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
    private CommentListAdapter2 adapter;
    private CommentItem item;
    private int position;

    ReplyClickListener(CommentListAdapter2 adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopDetailPageView.getCommentInput(this.adapter.detailView).setBackgroundResource(R.drawable.bd_input_focused);
        WeShopDetailPageView.getCommentInput(this.adapter.detailView).requestFocus();
        // With a nickname of "Ann" the prefix is "@Ann:", five characters, which is where
        // setSelection below puts the cursor.
        WeShopDetailPageView.setReplyPrefix(this.adapter.detailView, "@" + this.item.nickname + ":");
        WeShopDetailPageView.getCommentInput(this.adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.detailView));
        // Cursor goes right after the "@name:" prefix
        WeShopDetailPageView.getCommentInput(this.adapter.detailView).setSelection(this.item.nickname.length() + 2);
        InputMethodManager inputManager = (InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.detailView), 0);
        // Both ids are read from items at the position the row was bound with, not from the item
        // field.
        WeShopDetailPageView.setReplyParentId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).parentId);
        WeShopDetailPageView.setReplyCommentId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).commentId);
    }
}
