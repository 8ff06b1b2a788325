package unnamed;

import cn.zhui.client3232335.view.WeShopDetailPageView;

public final class AutoScrollRunnable
  implements Runnable
{
  private WeShopDetailPageView view;

  public AutoScrollRunnable(WeShopDetailPageView view)
  {
    this.view = view;
  }

  // Moves the gallery every 3 seconds and turns around at either end.
  @Override
  public final void run()
  {
    // Runs until its thread is interrupted, as when the page leaves its window.
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        return;
      }
      // The position is read before scrolling, so the turn comes one tick after an end is reached.
      int position = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
      WeShopDetailPageView.setTouched(this.view, false);
      if (WeShopDetailPageView.isScrollingBack(this.view))
      {
        WeShopDetailPageView.getGallery(this.view).scrollPrevious();
        if (position <= 0)
          WeShopDetailPageView.setScrollingBack(this.view, !WeShopDetailPageView.isScrollingBack(this.view));
        continue;
      }
      WeShopDetailPageView.getGallery(this.view).scrollNext();
      // With 4 pictures the direction flips once position 3 is read. With no pictures size minus 1
      // is -1, so it flips on every tick.
      if (position >= WeShopDetailPageView.getDetailData(this.view).album.pictures.size() - 1)
        WeShopDetailPageView.setScrollingBack(this.view, !WeShopDetailPageView.isScrollingBack(this.view));
    }
  }
}
