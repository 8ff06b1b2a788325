/*
 * Sends the comment input for the item and shop named in the page config URL, as a reply only when
 * the reply prefix is still in the text. Success or failure handling is then posted to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentSendTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public CommentSendTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try
    {
      // The URL's second and third &-separated parts must be name=value pairs holding the item and
      // then the shop. For example, ?a=1&item=42&shop=7 gives item 42 and shop 7.
      String[] queryParts = WeShopCommentListView.getPageConfig(this.commentList).url.split("&");
      // Fewer parts or a non-numeric value throws, and that ends in the connection error below.
      long itemId = Long.parseLong(queryParts[1].split("=")[1]);
      long shopId = Long.parseLong(queryParts[2].split("=")[1]);
      // Drop the reply target once its prefix was removed from the input
      if ((WeShopCommentListView.getReplyPrefix(this.commentList) == null) || (WeShopCommentListView.getCommentInput(this.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentList)) == -1))
      {
        WeShopCommentListView.setReplyParentId(this.commentList, 0L);
        WeShopCommentListView.setReplyCommentId(this.commentList, 0L);
      }
      // The input text is read again here, after the reply check, so both steps see the same text.
      DetailPageData response = ApiClient.postComment(WeShopCommentListView.getActivity(this.commentList), itemId, WeShopCommentListView.getCommentInput(this.commentList).getText().toString(), WeShopCommentListView.getReplyParentId(this.commentList), WeShopCommentListView.getReplyCommentId(this.commentList), shopId, "", "");
      if (response.status.success)
        WeShopCommentListView.getHandler(this.commentList).post(new CommentSendSuccessTask(this, response));
      else
        WeShopCommentListView.getHandler(this.commentList).post(new CommentSendFailureTask(this, response));
    }
    catch (Exception e)
    {
      // A failed call shows the connection error.
      e.printStackTrace();
      final BaseActivity activity = WeShopCommentListView.getActivity(this.commentList);
      WeShopCommentListView.getHandler(this.commentList).post(() -> WeShopCommentListView.showMessage(this.commentList, activity, activity.getString(R.string.bad_connection)));
    }
  }
}
