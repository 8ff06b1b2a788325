/*
 * On a refresh event, passes the grid view's current page data to its adapter's refresh method; no
 * new load is started.
 */
package unnamed;

import cn.zhui.client3232335.view.CListGridImgTxtView;

public final class GridRefreshListener
  implements RefreshListener
{
  private CListGridImgTxtView view;

  public GridRefreshListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onRefresh()
  {
    CListGridImgTxtView.getAdapter(this.view).refresh(CListGridImgTxtView.getPageData(this.view));
  }
}
