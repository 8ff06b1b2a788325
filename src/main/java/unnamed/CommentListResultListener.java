/*
 * Refreshes the comment list when a started activity returns result code 222, which that screen
 * must set. Any other result, cancel included, is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3232335.view.WeShopCommentListView;

public final class CommentListResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentList;

  public CommentListResultListener(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222)
      WeShopCommentListView.refreshComments(this.commentList);
  }
}
