/*
 * Reacts to scrolling of the shop list. While the list scrolls, an empty search box loses its
 * cursor and gets its hint and icon back. When the last row comes into view, the next page is
 * fetched on a new thread.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.view.WeShopAroundView;

public final class AroundScrollListener
  implements ScrollEndListener
{
  private WeShopAroundView view;

  public AroundScrollListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    ApiClient.logDebug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());
    if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0)
    {
      WeShopAroundView.getSearchEdit(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchEdit(this.view).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchEdit(this.view).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopAroundView.getLoadedPosition(this.view)))
    {
      // Take 10 loaded rows with rows 4 to 9 visible: 4 plus 6 equals 10, so the end is reached.
      // Storing 4 keeps repeated callbacks at the same position from fetching twice.
      WeShopAroundView.setLoadedPosition(this.view, firstVisible);
      // The position is stored even when no fetch starts. A fetch needs pages left and no fetch
      // already running.
      if ((WeShopAroundView.getPage(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view)))
      {
        WeShopAroundView.setFirstLoad(this.view, false);
        WeShopAroundView.nextPage(this.view);
        new Thread(WeShopAroundView.getFetchTask(this.view)).start();
      }
    }
  }
}
