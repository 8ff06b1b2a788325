/*
 * Updates the comment screen after a comment is accepted, posted by the send task with the
 * server's response.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentSendSuccessTask
  implements Runnable
{
  private CommentSendTask sender;
  private DetailPageData response;

  CommentSendSuccessTask(CommentSendTask sender, DetailPageData response)
  {
    this.sender = sender;
    this.response = response;
  }

  @Override
  public final void run()
  {
    // The keyboard is hidden and the input emptied, reset to its plain background and unfocused,
    // ready for the next comment.
    WeShopCommentListView.getInputManager(this.sender.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sender.commentList).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.sender.commentList).setText("");
    WeShopCommentListView.getCommentInput(this.sender.commentList).setBackgroundResource(R.drawable.bd_simple_input_rect);
    WeShopCommentListView.getCommentInput(this.sender.commentList).clearFocus();
    // Index 0 puts the new comment first. Nothing is reloaded, so paging stays as it was.
    WeShopCommentListView.getComments(this.sender.commentList).add(0, this.response.comment);
    WeShopCommentListView.getAdapter(this.sender.commentList).notifyDataSetChanged();
  }
}
