/*
 * Starts the next page load for a full list view when scrolling reaches the end, showing its
 * loading footer instead of a dialog.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.view.CListFullView;

public final class LoadMoreScrollListener
  implements ScrollEndListener
{
  private CListFullView list;

  public LoadMoreScrollListener(CListFullView list)
  {
    this.list = list;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListFullView.getLastPosition(this.list)))
    {
      CListFullView.setLastPosition(this.list, firstVisible);
      // The end position is recorded even when no load starts, so the same position is not checked
      // again.
      if ((CListFullView.getPage(this.list) < CListFullView.getMaxPage(this.list)) && (!CListFullView.isLoading(this.list)))
      {
        // Clearing reset makes the updater append the new page rather than replace the stored
        // items.
        CListFullView.setReset(this.list, false);
        CListFullView.nextPage(this.list);
        CListFullView.getLoadingFooter(this.list).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadTask(this.list)).start();
      }
    }
  }
}
