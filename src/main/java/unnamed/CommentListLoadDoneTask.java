/*
 * Finishes a successful switch of the comment list. It is posted by the load task to the view's
 * handler, closes the loading dialog, sets the toggle icon and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopCommentListView;

final class CommentListLoadDoneTask
  implements Runnable
{
  private CommentListLoadTask loader;

  CommentListLoadDoneTask(CommentListLoadTask loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.loader.commentList).dismiss();
    // The load task flips the mode before posting this, so the icon shows the mode just loaded.
    if (WeShopCommentListView.isSelfOnly(this.loader.commentList))
      WeShopCommentListView.getSelfToggleIcon(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.comment_self_on));
    else
      WeShopCommentListView.getSelfToggleIcon(this.loader.commentList).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentList).getResources().getDrawable(R.drawable.comment_self_off));
    WeShopCommentListView.getAdapter(this.loader.commentList).notifyDataSetChanged();
  }
}
