/*
 * On a retry event, has the full list view reload through its static reload helper.
 */
package unnamed;

import cn.zhui.client3232335.view.CListFullView;

public final class ListFullReloadListener
  implements RetryListener
{
  private CListFullView listView;

  public ListFullReloadListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRetry()
  {
    CListFullView.reload(this.listView);
  }
}
