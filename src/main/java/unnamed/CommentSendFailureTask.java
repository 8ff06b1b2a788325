/*
 * Shows the server's message for a refused comment. The send task posts it to the view's handler
 * with the response it got.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentSendFailureTask
  implements Runnable
{
  private CommentSendTask sender;
  private DetailPageData response;

  CommentSendFailureTask(CommentSendTask sender, DetailPageData response)
  {
    this.sender = sender;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.sender.commentList, WeShopCommentListView.getActivity(this.sender.commentList), this.response.status.message);
  }
}
