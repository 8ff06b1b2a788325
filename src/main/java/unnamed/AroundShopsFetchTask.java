package unnamed;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops and appends it. A new search must reset the page and clear the list
 * first.
 */
public final class AroundShopsFetchTask
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsFetchTask(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    // Set before the request so that scroll events do not start a second fetch.
    WeShopAroundView.setLoading(this.view, true);
    try
    {
      // Without a selected city, 0 is sent as the city id.
      if (WeShopAroundView.getCity(this.view) != null)
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        String url = WeShopAroundView.getPageConfig(this.view).apiPath;
        WeShopAroundView.setResult(this.view, ApiClient.getAroundShops(activity, WeShopAroundView.getCity(this.view).id, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      else
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        String url = WeShopAroundView.getPageConfig(this.view).apiPath;
        WeShopAroundView.setResult(this.view, ApiClient.getAroundShops(activity, 0, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      if (WeShopAroundView.getResult(this.view).status.success)
      {
        // The server's page values replace the requested ones.
        WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).paging.currentPage);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).paging.totalPages);
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0))
        {
          // The shops join the list on the main thread, where the list view reads it, ahead of the
          // update posted below.
          final AroundShopsResult result = WeShopAroundView.getResult(this.view);
          WeShopAroundView.getActivity(this.view).runOnUiThread(() -> {
            int i = 0;
            while (i < result.shops.size())
            {
              WeShopAroundView.getShops(this.view).add(result.shops.get(i));
              i++;
            }
          });
        }
      }
      // The update is posted even when the status fails, so the error can be shown. An exception
      // shows the connection error instead.
      WeShopAroundView.postUpdate(this.view);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The fetch ends, so that scrolling can ask again.
      WeShopAroundView.setLoading(this.view, false);
      final BaseActivity activity = WeShopAroundView.getActivity(this.view);
      activity.runOnUiThread(() -> WeShopAroundView.showError(this.view, activity, activity.getString(R.string.bad_connection)));
    }
  }
}
