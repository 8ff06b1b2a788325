/*
 * Closes the comment list's loading dialog. The load task posts it when a switch fails, finds
 * nothing or throws.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentListLoadFailedTask
  implements Runnable
{
  private CommentListLoadTask loader;

  CommentListLoadFailedTask(CommentListLoadTask loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.loader.commentList).dismiss();
  }
}
