/*
 * Switches the comment list between all comments and the user's own, fetching the first page of 20
 * for the new mode. The page config URL is rewritten and the mode flag flipped before the result
 * is checked. On success the paging, the last-page flag and the comments are set. All UI work is
 * posted to the view's handler as done, failed or message tasks.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentListLoadTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public CommentListLoadTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentPageResult result;
      // Switches between all comments and only the user's own ones
      if (WeShopCommentListView.isSelfOnly(this.commentList))
      {
        // Own-only mode goes back to the plain base URL. The other branch appends self=1.
        WeShopCommentListView.getPageConfig(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList);
        result = ApiClient.getCommentPage(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getPageConfig(this.commentList).url, 1, 20);
        // The flag flips once the fetch returns, before its status is checked. If the fetch
        // throws, the URL has changed but the flag keeps its old value.
        WeShopCommentListView.setSelfOnly(this.commentList, false);
      }
      else
      {
        // A base URL ending in id=5, for example, becomes one ending in id=5&self=1.
        WeShopCommentListView.getPageConfig(this.commentList).url = (WeShopCommentListView.getBaseUrl(this.commentList) + "&self=1");
        result = ApiClient.getCommentPage(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getPageConfig(this.commentList).url, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentList, true);
      }
      if (result.status.success)
      {
        WeShopCommentListView.setPageCount(this.commentList, result.pageInfo.totalPages);
        WeShopCommentListView.setPage(this.commentList, result.pageInfo.currentPage);
        // With page 1 of 1 the list is marked as at its last page. Page 1 of 3 clears the mark.
        if (WeShopCommentListView.getPage(this.commentList) == WeShopCommentListView.getPageCount(this.commentList))
          WeShopCommentListView.getListView(this.commentList).isLastPage = true;
        else
          WeShopCommentListView.getListView(this.commentList).isLastPage = false;
        // An empty result keeps the previous comments, all of them, in place and shows a notice
        // instead.
        if (result.comments.size() > 0)
        {
          // The list object is cleared and refilled rather than replaced.
          WeShopCommentListView.getComments(this.commentList).clear();
          for (CommentItem comment : result.comments)
            WeShopCommentListView.getComments(this.commentList).add(comment);
          // With no adapter yet, nothing is posted, so the loading dialog stays open.
          if (WeShopCommentListView.getAdapter(this.commentList) != null)
            WeShopCommentListView.getHandler(this.commentList).post(new CommentListLoadDoneTask(this));
        }
        else
        {
          WeShopCommentListView.getPageConfig(this.commentList).url = WeShopCommentListView.getBaseUrl(this.commentList);
          // The mode goes back to all comments with the URL, and the notice shows and the
          // progress ends on the main thread.
          WeShopCommentListView.setSelfOnly(this.commentList, false);
          WeShopCommentListView.getHandler(this.commentList).post(() -> Toast.makeText(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getActivity(this.commentList).getResources().getString(R.string.comment_self_empty), Toast.LENGTH_SHORT).show());
          // Handler tasks run in the order posted, so the notice shows before the dialog closes.
          WeShopCommentListView.getHandler(this.commentList).post(new CommentListLoadFailedTask(this));
        }
      }
      else
      {
        // A refused page ends the progress and shows the server's message.
        final String message = result.status.message;
        WeShopCommentListView.getHandler(this.commentList).post(new CommentListLoadFailedTask(this));
        WeShopCommentListView.getHandler(this.commentList).post(() -> WeShopCommentListView.showMessage(this.commentList, WeShopCommentListView.getActivity(this.commentList), message));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // An exception only closes the dialog, with no message shown.
      WeShopCommentListView.getHandler(this.commentList).post(new CommentListLoadFailedTask(this));
    }
  }
}
