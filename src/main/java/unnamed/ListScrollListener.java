/*
 * Loads the list view's next page when scrolling reaches the bottom and more pages remain.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.view.CListView;

public final class ListScrollListener
  implements ScrollEndListener
{
  private CListView listView;

  public ListScrollListener(CListView view)
  {
  this.listView = view;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
  // 滚动到底部且还有下一页时加载下一页
  if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastItem(this.listView)))
  {
  CListView.setLastItem(this.listView, firstVisible);
  // A load is also skipped once the last page is reached or while one is still running. refresh
  // false makes the new page append.
  if ((CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
  {
  CListView.setRefresh(this.listView, false);
  CListView.nextPage(this.listView);
  CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
  new Thread(CListView.getLoadTask(this.listView)).start();
  }
  }
  }
}
