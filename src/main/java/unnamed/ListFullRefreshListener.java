/*
 * On a refresh event, calls the full list view's refresh helper; the only state it holds is that
 * view.
 */
package unnamed;

import cn.zhui.client3232335.view.CListFullView;

public final class ListFullRefreshListener
  implements RefreshListener
{
  private CListFullView listView;

  public ListFullRefreshListener(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.refresh(this.listView);
  }
}
