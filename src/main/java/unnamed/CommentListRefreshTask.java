/*
 * Runnable that calls the comment view's loadComments, so a load can be posted or run on a thread.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentListRefreshTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public CommentListRefreshTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.loadComments(this.commentList);
  }
}
