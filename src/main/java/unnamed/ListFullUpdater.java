/*
 * Applies a finished page load to a full list view. It merges the fetched banner or image items
 * into the view's stored lists and pushes them to the list adapter. A reset clears both lists
 * first. The first page installs a new adapter and later pages update the existing one. At the end
 * the view is refreshed and its loading flag is cleared.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3232335.view.CListFullView;


public final class ListFullUpdater
  implements Runnable
{
  private CListFullView view;

  public ListFullUpdater(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Hides the loading footer whatever the outcome.
    CListFullView.getLoadingFooter(this.view).setVisibility(View.GONE);
    // A reset drops everything shown so far, so the new page replaces the list instead of being
    // appended to it.
    if (CListFullView.isReset(this.view))
    {
      CListFullView.getBannerItems(this.view).clear();
      CListFullView.getImageItems(this.view).clear();
    }
    else
    {
      if ((CListFullView.getBannerItems(this.view).size() > 0) && ((CListFullView.getBannerItems(this.view).get(CListFullView.getBannerItems(this.view).size() - 1) instanceof BannerMoreItem)) && (CListFullView.getMaxPage(this.view) == 1))
      {
        BannerListAdapter adapter = (BannerListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getBannerItems(this.view);
        adapter.notifyDataSetChanged();
      }
      if ((CListFullView.getImageItems(this.view).size() > 0) && ((CListFullView.getImageItems(this.view).get(CListFullView.getImageItems(this.view).size() - 1) instanceof ImageMoreItem)) && (CListFullView.getMaxPage(this.view) == 1))
      {
        ImageListAdapter adapter = (ImageListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getImageItems(this.view);
        adapter.notifyDataSetChanged();
      }
    }
    // Banners take precedence: image items are merged only when the page returned no banners.
    if (CListFullView.getPageResult(this.view).banners.size() > 0)
    {
      for (BannerItem bannerItem : CListFullView.getPageResult(this.view).banners)
        CListFullView.getBannerItems(this.view).add(bannerItem);
      // From page 2 on, the existing adapter is reused and notified, so appended rows appear
      // without replacing it; if the cast or update throws, the exception is swallowed and the
      // list stays as it was.
      if (CListFullView.getPage(this.view) > 1)
      {
        try
        {
          BannerListAdapter adapter = (BannerListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getBannerItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListFullView.getListView(this.view).setAdapter(new BannerListAdapter(this.view, CListFullView.getContext(this.view), CListFullView.getLayoutMode(this.view), CListFullView.getBannerItems(this.view)));
    }
    else if (CListFullView.getPageResult(this.view).images.size() > 0)
    {
      for (ImageItem imageItem : CListFullView.getPageResult(this.view).images)
        CListFullView.getImageItems(this.view).add(imageItem);
      if (CListFullView.getPage(this.view) > 1)
      {
        try
        {
          ImageListAdapter adapter = (ImageListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getImageItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
        CListFullView.getListView(this.view).setAdapter(new ImageListAdapter(this.view, CListFullView.getContext(this.view), CListFullView.getLayoutMode(this.view), CListFullView.getImageItems(this.view)));
    }
    // Refreshing and clearing the loading flag come last, after the lists hold the new items, so
    // only then can the next scroll start another load.
    CListFullView.refresh(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
