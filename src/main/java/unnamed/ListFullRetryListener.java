/*
 * A retry event calls the full list view's reload helper, the same as the reload listener.
 */
package unnamed;

import cn.zhui.client3232335.view.CListFullView;

public final class ListFullRetryListener
  implements RetryListener
{
  private CListFullView listView;

  public ListFullRetryListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRetry()
  {
    CListFullView.reload(this.listView);
  }
}
