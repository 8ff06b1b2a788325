/*
 * Applies the latest fetch result to the around screen. On success it copies paging, attaches or
 * notifies the adapter, binds page data and ends loading. On failure it ends loading and shows the
 * server's message.
 */
package unnamed;

import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundShopsUpdateTask
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsUpdateTask(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    ApiClient.logDebug("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());
    if (WeShopAroundView.getResult(this.view).status.success)
    {
      if (WeShopAroundView.getResult(this.view).paging != null)
      {
        WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).paging.currentPage);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).paging.totalPages);
      }
      // The adapter is made and set on the list only once. Later results just notify it, since it
      // reads the same shop list the fetch fills.
      if (WeShopAroundView.getAdapter(this.view) == null)
      {
        WeShopAroundView.setAdapter(this.view, new AroundShopAdapter(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view), WeShopAroundView.getListView(this.view)));
        WeShopAroundView.getListView(this.view).setAdapter(WeShopAroundView.getAdapter(this.view));
      }
      else
      {
        WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.view).bindPageData(WeShopAroundView.getResult(this.view).pageData);
      // Loading ends only after the list is updated, so the scroll listener cannot ask for the
      // next page before this one is shown.
      WeShopAroundView.setLoading(this.view, false);
    }
    else
    {
      // A refused page ends the loading too, so that scrolling can ask again.
      WeShopAroundView.setLoading(this.view, false);
      WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
    }
  }
}
