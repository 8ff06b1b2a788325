/*
 * Starts loading the next grid page when scrolling reaches the last item of a list that does not
 * fit on screen.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3232335.view.CListGridImgTxtView;

public final class LoadMoreOnScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView view;

  public LoadMoreOnScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount)
  {
    // Every condition must hold. For example, with 20 items and 8 visible, a load fires once when
    // firstVisible reaches 12, provided more pages remain and none is loading.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListGridImgTxtView.getLastPosition(this.view)) && (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getMaxPage(this.view)) && (!CListGridImgTxtView.isLoading(this.view)))
    {
      // Recording firstVisible stops repeated onScroll calls at the same end position from
      // starting duplicate loads.
      CListGridImgTxtView.setLastPosition(this.view, firstVisible);
      CListGridImgTxtView.setLoading(this.view, false);
      CListGridImgTxtView.nextPage(this.view);
      CListGridImgTxtView.getLoadingDialog(this.view).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
