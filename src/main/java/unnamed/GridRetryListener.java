/*
 * On a retry event, has the grid image-text view reload its first page through its static helper.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGridImgTxtView;

public final class GridRetryListener
  implements RetryListener
{
  private CListGridImgTxtView view;

  public GridRetryListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onRetry()
  {
    CListGridImgTxtView.reloadFirstPage(this.view);
  }
}
